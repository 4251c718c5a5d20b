/*
 * Column content that draws MainImage, or skips its group when the flag test passes and the
 * composer is already skipping. A single shared instance serves all callers.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class CaptureGuidanceLambdaOne : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if ((p3 and 81) == 16 && p2.skipping) p2.skipToGroupEnd() else MainImage(
            p2,
            0
        )
    }

    companion object {
         val instance = CaptureGuidanceLambdaOne()
    }
}
