/*
 * Callable composable that renders ProofOfAddressMainImage, taking no arguments or state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class CaptureDialogLambda {
    @Composable
    operator fun invoke() {
        ProofOfAddressMainImage()
    }
}
