/*
 * Composable function object that renders ProofOfAddressCaptureMainImage with no arguments, for
 * slots expecting a content lambda.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressScreenLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProofOfAddressCaptureMainImage()
    }
}
