package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Back button action of the document-reuse confirmation.
 */
internal class BackButtonAction(
    private val viewModel: DocumentReuseConfirmViewModel,
) : () -> Unit {
    /**
     * Only navigates back; unlike confirm and retake, no analytics event is logged.
     */
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
