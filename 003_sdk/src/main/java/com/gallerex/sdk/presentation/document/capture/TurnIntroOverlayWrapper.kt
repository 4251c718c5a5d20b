/*
 * Reruns TurnIntroOverlay with the stored height, text and modifier. It passes the stored flags
 * with the lowest bit set through updateChangedFlags, and the changed value given to invoke goes
 * unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TurnIntroOverlayWrapper(
    private val height: Float,
    private val text: String,
    private val modifier: Modifier,
    private val flags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        TurnIntroOverlay(this.height, this.text, this.modifier, composer, updateChangedFlags(flags or 1))
    }
}
