/*
 * Launches the view model's ScannerStopAfterDelay as a child of the given scope without waiting
 * for it to finish.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSetupCoroutine(
    private val viewModel: DocumentScannerViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        launch {
            viewModel.ScannerStopAfterDelay()
        }
    }
}
