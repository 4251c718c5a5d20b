/*
 * Callback that pops the shared navigation controller's back stack when invoked.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class PopBackStackAction(viewModel: DocumentScannerViewModel) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navHostController().popBackStack()
    }
}
