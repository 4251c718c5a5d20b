package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.unit.IntSize

/**
 * Renders the typed signature into the form value when the layout is ready.
 *
 * @property sizes Container for the latest composable size.
 * @property state Signature state holder.
 */
internal class TypedSignatureRenderAction(
    private val sizes: Array<IntSize>,
    private val state: SignatureStateHolder
) : () -> Unit {
    override fun invoke() {
        // The size is read when the action runs rather than when it is built, so the latest
        // measured size is used.
        val currentSize = sizes[0]
        // This mode check repeats the one inside the holder, so a render in draw mode is a no-op
        // either way.
        if (state.mode.value == SignatureMode.TYPE) {
            state.renderTypedSignatureIfReady(
                width = currentSize.width,
                height = currentSize.height
            )
        }
    }
}
