/*
 * Suspends until StageNavigator has at least one stage or consent has been given, polling every
 * 500 ms. It returns whether that happened within 30 seconds.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class ApiReadinessChecker(
    private val apiSettingsRepository: ApiSettingsRepository,
) {

    suspend fun waitForReadyWithTimeout(): Boolean {
        return try {
            withTimeout(30_000) {
                // The loop ends when either condition changes, so a true result does not mean both
                // stages and consent are present.
                while (
                    StageNavigator.stages.isEmpty() &&
                    !StageNavigator.consentGiven
                ) {
                    delay(500)
                }
            }
            true
        } catch (e: TimeoutCancellationException) {
            // withTimeout throws this after 30,000 ms, and catching it turns the timeout into a
            // false result.
            false
        }
    }
}
