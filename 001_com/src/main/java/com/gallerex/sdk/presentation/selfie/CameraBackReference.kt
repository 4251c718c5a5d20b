package com.gallerex.sdk.presentation.selfie

/**
 * A referenced lambda class that defines the action to be performed when the back button is clicked
 * on the selfie camera screen.
 *
 * When invoked, this lambda delegates to `onBackButtonClick` of the `viewModel`.
 */
class CameraBackReference(val viewModel: SelfiePhotoViewModel) : Function0<Unit> {
    /**
     * This method is invoked when the back button is clicked.
     */
    override fun invoke() {
        // Back clicks on the camera screen go straight to the photo view model without extra
        // checks here.
        viewModel.onBackButtonClick()
    }
}
