/*
 * Calls RejectionBlock again with the stored capture error, and passes a null error on unchanged
 * when there is none.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.CaptureError

/** restart lambda of [RejectionBlock]. */
private class CaptureMirroredContent(
    private val side: CaptureError?,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke(): Unit = RejectionBlock(side)
}
