package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

/**
 * Keeps the current bitmap, or takes one from the preview view when none is set yet;
 * clears the bitmap when the camera is not used.
 */
private suspend fun PreviewBitmapGrabber(
    useCamera: Boolean,
    bitmapState: MutableState<Bitmap?>,
    previewViewState: MutableState<PreviewView?>,
) {
    bitmapState.value =
        if (useCamera) {
            // An existing bitmap is kept; the preview is read only when none is set, and stays
            // null if the view is not attached yet.
            bitmapState.value ?: previewViewState.value?.bitmap
        } else {
            null
        }
}
