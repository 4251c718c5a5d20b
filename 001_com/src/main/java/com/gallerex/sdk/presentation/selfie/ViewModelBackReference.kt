package com.gallerex.sdk.presentation.selfie

/**
 * A referenced lambda class that handles the click event for the back button on the selfie screen.
 *
 * When this lambda is invoked, it delegates to `onBackButtonClick` of the `viewModel`.
 */
class ViewModelBackReference(val viewModel: SelfieViewModel) : Function0<Unit> {
    /**
     * This method is invoked when the back button is clicked.
     */
    override fun invoke() {
        // All back handling for this screen is delegated to the view model, which decides the
        // navigation.
        viewModel.onBackButtonClick()
    }
}
