/*
 * Replays one captureViewfinderRow call with its stored width, height, click callback and content
 * slot each time it is invoked with a Composer. The second invoke argument is not used.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class CaptureOverlayRecomposer(
    val width: Dp,
    val height: Float,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        captureViewfinderRow(width, height, onClick, content, composer, updateChangedFlags(changed or 0x1))
    }

}
