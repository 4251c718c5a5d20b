/*
 * Waits five seconds, then clears the scanner's loading state unless the surrounding coroutine was
 * cancelled during the wait.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class HideMessageDelayCoroutine(
    private val viewModel: DocumentScannerViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        delay(5000)
        if (isActive) {
            viewModel.updateState(isLoading = false)
        }
    }
}
