/*
 * Wraps the scanner capture guidance composable in a callable class instance.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

/**
 * Recomposes the capture guidance view.
 */

class ComposableRecomposeLambda ()  { @Composable operator fun invoke()  {
            ProofOfAddressScannerCaptureGuidanceView()
        }
}
