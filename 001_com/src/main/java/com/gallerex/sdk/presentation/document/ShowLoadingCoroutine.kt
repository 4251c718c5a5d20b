/*
 * Sets the scanner to loading, then suspends about five seconds until the child hide job clears
 * the loading state again.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.coroutineScope

internal class ShowLoadingCoroutine(
    private val viewModel: DocumentScannerViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updateState(isLoading = true)
        coroutineScope {
            with(LaunchDelayedHideCoroutine(viewModel)) { invoke() }
        }
    }
}
