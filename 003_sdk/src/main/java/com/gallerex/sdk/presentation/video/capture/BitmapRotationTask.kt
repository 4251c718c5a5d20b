/*
 * Holds a bitmap and a rotation angle, and each suspending invoke returns whatever rotateBitmap
 * produces for that same pair.
 */
package com.gallerex.sdk.presentation.video.capture

import android.graphics.Bitmap
import com.gallerex.sdk.presentation.common.camera.rotateBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Task to rotate bitmap asynchronously
 * */
class BitmapRotationTask(
    private val bitmap: Bitmap,
    private val rotationDegrees: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap {
        return rotateBitmap(
            bitmap,
            rotationDegrees
        )
    }
}
