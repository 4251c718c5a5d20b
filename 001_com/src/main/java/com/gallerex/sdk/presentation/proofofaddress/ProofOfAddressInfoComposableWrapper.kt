/*
 * Runs InfoSection again for the stored stepIndex, ignoring the incoming changed value and passing
 * changedFlags with its lowest bit set through updateChangedFlags; for example, 4 becomes 5.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ProofOfAddressInfoComposableWrapper(
    private val stepIndex: Int,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        InfoSection(stepIndex, composer, updateChangedFlags(changedFlags or 1))
    }
}
