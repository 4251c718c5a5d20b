/*
 * Suspend callback that keeps a preview snapshot in the bitmap state while capturing, and sets
 * that state to null otherwise.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CapturedBitmapLoader(
    private val isCapturing: Boolean,
    private val bitmapState: MutableState<Bitmap?>,
    private val previewViewState: MutableState<PreviewView?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bitmapState.value = if (isCapturing) {
            // An existing bitmap wins, so the snapshot is taken only once; with no PreviewView
            // yet, the state stays null.
            bitmapState.value ?: previewViewState.value?.bitmap
        } else {
            null
        }
    }
}
