/*
 * Offsets the modified element by the left and top pixel values of a GuidePxRect, read inside the
 * lambda at placement time.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.gallerex.sdk.common.capture.GuidePxRect

internal fun Modifier.CaptureOffsetLambda(captureOffset: GuidePxRect): Modifier = this.offset {
    IntOffset(captureOffset.left, captureOffset.top)
}
