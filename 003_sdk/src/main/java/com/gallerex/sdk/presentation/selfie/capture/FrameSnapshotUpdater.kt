/*
 * Picks the still frame that the confirmation overlay shows. Outside the LIVE commit phase it
 * keeps any bitmap already held, or else takes the preview's current bitmap. In LIVE it clears the
 * held frame.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

internal class FrameSnapshotUpdater(
    private val viewData: SelfiePhotoCameraViewData,
    private val bitmapState: MutableState<Bitmap?>,
    private val previewState: MutableState<PreviewView?>
) {
    suspend operator fun invoke() {
        val currentFrame = if (viewData.commitPhase != CaptureMode.LIVE) {
            // A bitmap that is already held wins, so repeated calls keep the first captured frame.
            // The result is null while no preview view is registered.
            bitmapState.value ?: previewState.value?.bitmap
        } else {
            null
        }
        bitmapState.value = currentFrame
    }
}
