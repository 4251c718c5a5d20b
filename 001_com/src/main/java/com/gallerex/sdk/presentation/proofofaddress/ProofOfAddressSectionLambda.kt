/*
 * Composable function object that renders ProofOfAddressScannerCaptureGuidanceView with no
 * arguments, for slots expecting a content lambda.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressSectionLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProofOfAddressScannerCaptureGuidanceView()
    }
}
