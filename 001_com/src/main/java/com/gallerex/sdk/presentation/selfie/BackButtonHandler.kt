/*
 * Routes a back-button press to the stage view model's back handling.
 */
package com.gallerex.sdk.presentation.selfie

internal class BackButtonHandler(
    private val viewModel: SelfieStageViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
