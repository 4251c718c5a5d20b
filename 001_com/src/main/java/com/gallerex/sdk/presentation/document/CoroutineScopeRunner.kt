/*
 * Runs the scanner setup in a new coroutine scope, suspending until the launched stop-after-delay
 * job has finished.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.coroutineScope

internal class CoroutineScopeRunner(
    private val viewModel: DocumentScannerViewModel,
) {
    suspend fun invoke() {
        coroutineScope {
            with(LaunchSetupCoroutine(viewModel)) { invoke() }
        }
    }
}
