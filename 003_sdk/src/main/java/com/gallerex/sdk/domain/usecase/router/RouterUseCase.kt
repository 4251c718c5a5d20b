/*
 * Fetches a workflow definition by code and wraps the outcome as a Router; route also replaces the
 * navigator's global stage list on success.
 */
package com.gallerex.sdk.domain.usecase.router

import com.gallerex.sdk.di.FalseProvider
import com.gallerex.sdk.domain.repository.WorkflowRepository
import com.gallerex.sdk.navigation.StageNavigator
import io.ktor.client.plugins.ResponseException
import java.io.IOException
import kotlinx.serialization.SerializationException

class RouterUseCase(
    val sessionRepository: WorkflowRepository,
    val isCrossDeviceOrEid: FalseProvider
) {

    /**
     * While the provider returns true, no fetch happens; only the five caught exception types
     * become Failed, and any other exception propagates.
     */
    suspend fun switchConfiguration(code: String): Router = when {
        isCrossDeviceOrEid() -> DefaultRouter.INSTANCE
        else -> try {
            Swapped(sessionRepository.fetchWorkflowDefinition(code))
        } catch (e: IOException) {
            Failed(e)
        } catch (e: ResponseException) {
            Failed(e)
        } catch (e: SerializationException) {
            Failed(e)
        } catch (e: IllegalArgumentException) {
            Failed(e)
        } catch (e: IllegalStateException) {
            Failed(e)
        }
    }

    /** Switches the session to the target workflow; on success its stages replace the current ones. */
    suspend fun route(code: String): Router = switchConfiguration(code).also {
        // The shared list is cleared and refilled in place, so existing holders of it see the new
        // stages.
        if (it is Swapped) StageNavigator.allStages.run { clear(); addAll(it.configuration.stages) }
    }
}
