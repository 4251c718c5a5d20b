/*
 * Stateless composable holder that renders ProofOfAddressCaptureScreen whenever it is invoked.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable

class CaptureScreenFlagsLambda {
    @Composable
    operator fun invoke() {
        ProofOfAddressCaptureScreen()
    }
}
