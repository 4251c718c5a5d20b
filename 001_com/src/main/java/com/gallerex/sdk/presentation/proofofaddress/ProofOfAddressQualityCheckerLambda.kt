/*
 * Composable function object that renders ProofOfAddressStepGuidanceView with no arguments, for
 * slots expecting a content lambda.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressQualityCheckerLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProofOfAddressStepGuidanceView()
    }
}
