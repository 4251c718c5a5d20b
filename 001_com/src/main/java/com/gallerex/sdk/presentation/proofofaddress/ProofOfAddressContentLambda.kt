package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.presentation.common.ScreenState

// Re-runs TopArea with the flags of the original call when its scope recomposes.
internal class ProofOfAddressContentLambda(
    val state: ScreenState,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Or-ing in 1 marks the call as forced so TopArea re-runs even when state looks unchanged.
        TopArea(state, composer, updateChangedFlags(changedFlags or 1))
    }
}
