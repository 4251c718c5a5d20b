/*
 * Computes where the capture target sits in a camera frame. A crop given in original image
 * coordinates is rotated into the displayed orientation, and a capture rectangle is placed inside
 * it. That rectangle is then mapped back to the original orientation. computeCaptureRects relies
 * on rotateRect for both the forward and the inverse mapping, and returns the crop and the target
 * in both coordinate spaces.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.capture.CropFractions
import com.gallerex.sdk.common.capture.FrameRect
import com.gallerex.sdk.presentation.common.camera.CameraRects
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

internal object CropUtils {

    /**
     * Maps the crop into the rotated image, places the capture frame for the camera view mode inside it
     * and rotates the resulting target rectangle back into the original image orientation.
     */
    fun computeCaptureRects(
        imageSize: Size,
        cropRect: Rect,
        rotation: Int,
        cameraViewMode: CameraViewMode,
        aspectRatio: Float?,
    ): CropResult {
        val width = imageSize.width.toFloat()
        val height = imageSize.height.toFloat()
        val input = floatArrayOf(0f, 0f, width, height)
        val matrix = Matrix()
        matrix.setRotate(rotation.toFloat())
        // Rotating the corner point about the origin gives the rotated extent; for 1920x1080 at
        // 90° it maps to (-1080, 1920), so abs yields 1080x1920.
        matrix.mapPoints(input)
        val rotatedSize = Size(abs(input[2]).toInt(), abs(input[3]).toInt())
        val rotatedCrop = rotateRect(cropRect, imageSize, rotation)
        val normalizedCropSize = Size(rotatedCrop.width(), rotatedCrop.height())

        // A zero or negative ratio counts as missing and leads to the default rectangle.
        val aspectRatio = aspectRatio?.takeIf { it > 0f }
        // Frame aspect ratio and placement fractions, chosen by the view mode's position in its enum
        val (captureAspectRatio, captureFraction) = when (cameraViewMode.ordinal) {
            2 -> 1.585f to CropFractions.CARD
            3 -> 1.42f to CropFractions.CARD
            4 -> 0.7071f to CropFractions.SQUARE
            else -> null to null
        }

        val captureRect = if (aspectRatio != null && captureAspectRatio != null && captureFraction != null) {
            val cropWidth = normalizedCropSize.width
            val cropHeight = normalizedCropSize.height
            val frameWidth = cropWidth.toFloat()
            // The frame is as wide as the crop and as tall as the given ratio implies; a crop
            // width of 1000 with ratio 0.5 gives a height of 2000.
            val frameHeight = (frameWidth / aspectRatio)
                .roundToInt()
                .coerceAtLeast(1)
            val targetWidth = frameWidth * captureFraction.widthFraction
            val targetHeight = targetWidth / captureAspectRatio
            val frameLeft = ((frameWidth - targetWidth) / 2f).roundToInt()
            val maxTop = (frameHeight - targetHeight).coerceAtLeast(0f)
            // The target sits heightFraction of the frame height above its lowest possible
            // position, clamped so it stays inside the frame.
            val frameTop = (maxTop - frameHeight * captureFraction.heightFraction)
                .coerceIn(0f, maxTop)
                .roundToInt()
            val frame = FrameRect(
                left = frameLeft,
                top = frameTop,
                right = targetWidth.roundToInt() + frameLeft,
                bottom = targetHeight.roundToInt() + frameTop,
            ).let { candidate ->
                // Fit the frame's viewport into the crop and center it
                if (minOf(cropWidth, cropHeight, frameHeight) <= 0) {
                    return@let candidate
                }
                val scaleX = frameWidth / cropWidth
                val scaleY = frameHeight.toFloat() / cropHeight
                // Taking the larger factor fits the whole frame inside the crop: for a 1000x1500
                // crop with frameHeight 2000, scale is 1.333, the frame becomes 750x1500 and is
                // offset 125 from the left.
                val scale = max(scaleX, scaleY)
                if (scale <= 0f) {
                    return@let candidate
                }
                val scaledWidth = frameWidth / scale
                val scaledHeight = frameHeight / scale
                val left = (cropWidth - scaledWidth) / 2f
                val top = (cropHeight - scaledHeight) / 2f
                FrameRect(
                    left = (candidate.left / scale + left).roundToInt(),
                    top = (candidate.top / scale + top).roundToInt(),
                    right = (candidate.right / scale + left).roundToInt(),
                    bottom = (candidate.bottom / scale + top).roundToInt(),
                )
            }
            Rect(frame.left, frame.top, frame.right, frame.bottom)
        } else {
            CameraRects.defaultRect(normalizedCropSize, cameraViewMode, isCountryUk = false)
        }

        val targetRectInRotatedFull = Rect(captureRect)
        // Shifts the target from crop-relative coordinates to coordinates of the whole rotated
        // image.
        targetRectInRotatedFull.offset(rotatedCrop.left, rotatedCrop.top)
        // Rotation 90 gives -90, which rotateRect normalizes to 270; rotation 0 gives 0.
        val inverseRotation = -(rotation % 360 + 360) % 360
        // The rectangle lives in rotated space, so the rotated size is the image size for the way
        // back.
        val rotatedTargetRect = rotateRect(targetRectInRotatedFull, rotatedSize, inverseRotation)

        return CropResult(
            rotatedSize = rotatedSize,
            cropRectInRotated = rotatedCrop,
            targetRectInRotated = targetRectInRotatedFull,
            targetRectInOriginal = rotatedTargetRect
        )
    }

    /**
     * Rotates a rectangle inside an image of the given size by a multiple of 90°.
     * Any other angle returns a copy of the rectangle.
     */
    fun rotateRect(rect: Rect, imageSize: Size, rotationDegrees: Int): Rect {
        // Brings negative angles into 0..359, so -90 is handled as 270.
        val normalized = (rotationDegrees % 360 + 360) % 360
        val width = imageSize.width
        val height = imageSize.height

        return when (normalized) {
            0 -> Rect(rect)
            // imageSize is the size before rotation; in a 100x50 image, rect (10,5,30,15) becomes
            // (35,10,45,30) in the 50x100 result.
            90 -> Rect(
                height - rect.bottom,
                rect.left,
                height - rect.top,
                rect.right
            )
            180 -> Rect(
                width - rect.right,
                height - rect.bottom,
                width - rect.left,
                height - rect.top
            )
            270 -> Rect(
                rect.top,
                width - rect.right,
                rect.bottom,
                width - rect.left
            )
            else -> Rect(rect)
        }
    }
}
