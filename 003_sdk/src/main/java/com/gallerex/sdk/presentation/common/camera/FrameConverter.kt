/*
 * Decodes a camera frame's plane bytes into one bitmap and derives two results from it: the full
 * frame rotated by the frame's reported rotation degrees, and a preview copy transformed and
 * cropped to the preview size. A failed decode yields both as null.
 */
package com.gallerex.sdk.presentation.common.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.data.util.BitmapUtils

/**
 * Decodes a CameraX frame into the rotated full image and a copy cropped to the preview.
 */
internal fun ImageProxy.convertImageProxy(
    previewSize: Size,
): CapturedBitmaps {
    val previewTransform = BitmapEncoder.getPreviewTransform(this, previewSize)

    val rotationMatrix = Matrix()
    rotationMatrix.postRotate(imageInfo.rotationDegrees.toFloat())

    val planeBytes = BitmapEncoder.getPlaneBytes(this)
    // A null decode ends here with both bitmaps null.
    val bitmap =
        BitmapFactory.decodeByteArray(
            planeBytes,
            0,
            planeBytes.size,
            null,
        )
            ?: return CapturedBitmaps(null, null)

    // A zero preview width or height skips the transform, so the preview result is null.
    val transformedBitmap =
        if (previewSize.width > 0 && previewSize.height > 0) {
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                previewTransform,
                true,
            )
        } else {
            null
        }

    val previewBitmap =
        transformedBitmap?.let {
            val preview =
                if (it === bitmap) {
                    // createBitmap can return the source itself for an identity transform; copying
                    // keeps the preview apart from the bitmap given to applyMatrix, and a failed
                    // copy falls back to the same instance.
                    it.copy(Bitmap.Config.ARGB_8888, /* isMutable = */ false) ?: it
                } else {
                    it
                }
            BitmapEncoder.cropToPreview(preview, previewSize, 40)
        }

    return CapturedBitmaps(
        BitmapUtils.applyMatrix(bitmap, rotationMatrix),
        previewBitmap,
    )
}
