/*
 * Dismisses the view model only when the scan state is not loading, and ignores the request
 * otherwise.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.ScreenState

internal class DocumentScanGuard(private val scanState: ScreenState, private val viewModel: DocumentViewModel) : () -> Unit {
    override fun invoke() {
        if(!scanState.isLoading)
            viewModel.dismiss()
    }
}
