/*
 * Re-invokes MainImage with the stored changed flags, with 1 OR'd in and passed through
 * updateChangedFlags. The incoming int is ignored.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class VideoScreenUpdateLambda(private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        MainImage(composer, updateChangedFlags(changedFlags or 1))
    }
}
