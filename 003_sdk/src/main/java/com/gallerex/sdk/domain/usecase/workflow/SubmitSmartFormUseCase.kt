/*
 * Persists one workflow step without letting the usual failures reach the caller. submitTaskResult
 * calls the repository's submitWorkflow extension and drops whatever it returns. Network, HTTP,
 * serialization, argument and state exceptions are each logged as a warning under its own label.
 */
package com.gallerex.sdk.domain.usecase.workflow

import android.util.Log
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.domain.repository.WorkflowRepository
import com.gallerex.sdk.domain.repository.submitWorkflow
import io.ktor.client.plugins.ResponseException
import java.io.IOException
import kotlinx.serialization.SerializationException

/**
 * Best-effort persist of one workflow step: the returned stage is ignored and a failed persist
 * is only logged.
 */
internal class SubmitSmartFormUseCase(
    private val sessionRepository: WorkflowRepository,
) {
    /**
     * Returns normally whether the persist succeeded or not, so callers cannot learn the outcome;
     * exceptions outside the five caught types still propagate.
     */
    suspend fun submitTaskResult(sessionId: String, request: SessionStepModel) {
        try {
            sessionRepository.submitWorkflow(sessionId, request)
        } catch (error: IOException) {
            // Logs only the message, without the throwable, so no stack trace is recorded for any
            // of these failures.
            Log.w("SubmitTaskResult", "Best-effort persist failed (network): ${error.message}")
        } catch (error: ResponseException) {
            Log.w("SubmitTaskResult", "Best-effort persist failed (http): ${error.message}")
        } catch (error: SerializationException) {
            Log.w("SubmitTaskResult", "Best-effort persist failed (serialization): ${error.message}")
        } catch (error: IllegalArgumentException) {
            Log.w("SubmitTaskResult", "Best-effort persist failed (argument): ${error.message}")
        } catch (error: IllegalStateException) {
            Log.w("SubmitTaskResult", "Best-effort persist failed (state): ${error.message}")
        }
    }
}
