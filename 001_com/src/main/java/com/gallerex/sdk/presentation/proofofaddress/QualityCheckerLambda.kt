/*
 * Composable function object that renders ProofOfAddressQualityCheckerView with no arguments, for
 * slots expecting a content lambda.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class QualityCheckerLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProofOfAddressQualityCheckerView()
    }
}
