/*
 * Captures a box-constraints scope, an optional screen state, an offset and layout flags, then
 * renders ProofOfAddressHintPill with exactly those values when invoked as a composable.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState

class BoxConstraintsFrameLambda(
    private val scope: BoxWithConstraintsScope,
    private val proofOfAddressState: ProofOfAddressScreenState?,
    private val offset: Float,
    private val layoutFlags: Int,
) {
    @Composable
    operator fun invoke() {
        ProofOfAddressHintPill(scope, proofOfAddressState, offset, layoutFlags)
    }
}
