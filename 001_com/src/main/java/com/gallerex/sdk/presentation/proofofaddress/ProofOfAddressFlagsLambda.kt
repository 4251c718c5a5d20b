package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the guidance screen with the flags of the original call when its scope recomposes.
internal class ProofOfAddressFlagsLambda(
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Or-ing in 1 forces the guidance screen to recompose rather than skip on the stored
        // flags.
        ProofOfAddressCaptureGuidanceScreen(composer, updateChangedFlags(changedFlags or 1))
    }
}
