/*
 * Runs LocalCheckingError again with the captured recognizer state. It ignores the incoming
 * changed value and instead passes the stored flags, with their lowest bit set, through
 * updateChangedFlags.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

internal class ProofOfAddressCardWrapper(
    private val data: ImageRecognizerState,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Example: stored flags of 6 become 6 or 1 = 7 before updateChangedFlags is applied.
        LocalCheckingError(data, composer, updateChangedFlags(changedFlags or 1))
    }
}
