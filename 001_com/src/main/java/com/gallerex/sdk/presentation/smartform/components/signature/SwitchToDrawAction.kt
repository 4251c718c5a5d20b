/*
 * Zero-argument callback that switches to draw mode through SwitchModeReference.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

internal class SwitchToDrawAction(
    private val switchMode: SwitchModeReference,
) : () -> Unit {
    override fun invoke() {
        switchMode(SignatureMode.DRAW)
    }
}
