/*
 * An invokable action that dismisses the view model only when the enabled flag given at
 * construction was true.
 */
package com.gallerex.sdk.presentation.video

internal class ConditionalDispatchAction(
    private val enabled: Boolean,
    private val viewModel: SelfieVideoViewModel2
) : () -> Unit {
    override fun invoke() {
        if (enabled)
            viewModel.dismiss()

    }
}
