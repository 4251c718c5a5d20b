package com.gallerex.sdk.presentation.video

/**
 * Navigates back on every call, with no enabled check.
 */
internal class ViewModelDispatchAction(private val viewModel: SelfieVideoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
