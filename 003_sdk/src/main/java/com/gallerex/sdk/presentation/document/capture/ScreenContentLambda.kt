/*
 * Recomposes WarmUpCover, passing the stored change flags with their lowest bit set.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenContentLambda(private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        WarmUpCover(composer, updateChangedFlags(changed or 1))
    }
}
