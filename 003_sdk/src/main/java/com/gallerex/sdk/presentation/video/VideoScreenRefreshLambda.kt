/*
 * Re-invokes InfoSection with the stored changed flags, with 1 OR'd in and passed through
 * updateChangedFlags. The incoming int is ignored.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class VideoScreenRefreshLambda(private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        InfoSection(composer, updateChangedFlags(changedFlags or 1))
    }
}
