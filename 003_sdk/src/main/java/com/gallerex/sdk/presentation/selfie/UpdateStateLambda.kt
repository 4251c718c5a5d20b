/*
 * Refreshes the camera state with the owner's current capture surface and clears any committed
 * hint, leaving all other fields unchanged.
 */
package com.gallerex.sdk.presentation.selfie

class UpdateStateLambda(private val owner: SelfieCaptureViewModel) :
    (SelfiePhotoCameraViewData) -> SelfiePhotoCameraViewData {
    override fun invoke(viewState: SelfiePhotoCameraViewData) = viewState.copy(
        surface = owner.faceCapture.surface,
        committedHint = null,
    )
}
