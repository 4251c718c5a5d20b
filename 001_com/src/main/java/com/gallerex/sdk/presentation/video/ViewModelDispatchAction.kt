/*
 * An action that dismisses the view model every time it is invoked, with no condition checked.
 */
package com.gallerex.sdk.presentation.video

internal class ViewModelDispatchAction(private val viewModel: SelfieVideoViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.dismiss()

    }
}
