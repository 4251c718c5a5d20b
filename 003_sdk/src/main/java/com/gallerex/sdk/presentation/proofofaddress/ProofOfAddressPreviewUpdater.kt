/*
 * Composable wrapper whose invocation renders ProofOfAddressStepGuidanceView with no arguments.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressPreviewUpdater(private val changedFlags: Int) {
    @Composable
    operator fun invoke(
    ) {
        ProofOfAddressStepGuidanceView()
    }
}
