/*
 * Callable composable that draws ProofOfAddressCaptureInfoSection, taking no arguments or state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class CaptureOverlayLambda {
    @Composable
    operator fun invoke() {
        ProofOfAddressCaptureInfoSection()
    }
}
