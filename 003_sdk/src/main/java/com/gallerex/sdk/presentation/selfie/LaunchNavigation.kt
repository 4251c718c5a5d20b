/*
 * Runs NavigateAfterDelay in a new coroutine launched in the given scope and returns that Job for
 * waiting or cancellation.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchNavigation(
    private val viewModel: SelfieCaptureViewModel,
    private val startTime: Long,
) {
    fun run(scope: CoroutineScope): Job =
        scope.launch {
            NavigateAfterDelay(viewModel, startTime).run(this)
        }
}
