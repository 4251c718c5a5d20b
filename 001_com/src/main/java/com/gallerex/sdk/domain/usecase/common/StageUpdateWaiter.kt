/*
 * Polls StageNavigator every 500 ms until it has stages or results pending, and gives up after 30
 * seconds. AuthorizeWorkflowFlow also reads apiSettingsRepository from it.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class StageUpdateWaiter(
    val apiSettingsRepository: ApiSettingsRepository,
) {

    suspend fun waitForStageUpdates(): Boolean {
        return try {
            withTimeout(30000) {
                while (StageNavigator.allStages.isEmpty() && !StageNavigator.resultsPending) {
                    delay(500)
                }
            }
            true
        } catch (e: TimeoutCancellationException) {
            false
        }
    }
}
