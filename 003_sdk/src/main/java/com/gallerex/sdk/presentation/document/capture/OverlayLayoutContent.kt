/*
 * Recomposes OverlayLayout with the stored width and height, passing the stored change flags with
 * their lowest bit set.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class OverlayLayoutContent(
    private val width: Int,
    private val height: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        OverlayLayout(width, height, composer, updateChangedFlags(changed or 1))
    }
}
