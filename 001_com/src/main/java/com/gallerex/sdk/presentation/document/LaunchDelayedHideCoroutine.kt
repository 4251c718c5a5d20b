/*
 * Starts HideMessageDelayCoroutine as a child job of the given scope and returns without waiting
 * for its five-second delay.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchDelayedHideCoroutine(
    private val viewModel: DocumentScannerViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        launch {
            with(HideMessageDelayCoroutine(viewModel)) { invoke() }
        }
    }
}
