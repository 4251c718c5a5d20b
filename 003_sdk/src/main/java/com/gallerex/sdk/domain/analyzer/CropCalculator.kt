/*
 * Works out where a capture guide frame sits in a camera frame, both in upright (rotated)
 * coordinates and in the raw image's own coordinates. computeCropResult rotates the image size and
 * the crop rect by the sensor rotation, then places a guide inside the rotated crop. The guide
 * comes either from its own layout, when a positive reference value and a known view mode are
 * given, or from BitmapEncoder. It then shifts the guide into the whole rotated frame and rotates
 * it back with the inverse angle through rotateRect. The object holds no state.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.capture.GuidePxRect
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import kotlin.math.abs
import kotlin.math.roundToInt

internal object CropCalculator {

    fun computeCropResult(
        imageSize: android.util.Size,
        cropRect: Rect,
        rotation: Int,
        cameraViewMode: CameraViewMode,
        referenceWidthPx: Float?
    ): AnalyzerGuideGeometry {
        // Rotating the far corner (w, h) about the origin and taking absolute values yields the
        // rotated size; e.g. 640x480 at 90° maps to (-480, 640), giving Size(480, 640).
        val rawPts = floatArrayOf(0f, 0f, imageSize.width.toFloat(), imageSize.height.toFloat())
        val rotMatrix = Matrix().also { it.setRotate(rotation.toFloat()) }
        rotMatrix.mapPoints(rawPts)
        val rotatedSize = Size(abs(rawPts[2]).toInt(), abs(rawPts[3]).toInt())
        val rotatedCrop = rotateRect(cropRect, imageSize, rotation)
        val rotatedCropSize = Size(rotatedCrop.width(), rotatedCrop.height())

        val scaledGuideRect: Rect? = run {
            // A null or non-positive reference value, or a view mode other than ID_CARD or
            // PASSPORT, yields null and falls through to BitmapEncoder.
            if (referenceWidthPx == null || referenceWidthPx <= 0f) return@run null
            // width / height of the guide frame
            val ratio: Float = when (cameraViewMode) {
                CameraViewMode.ID_CARD -> 1.585f

                CameraViewMode.PASSPORT -> 1.42f

                else -> return@run null
            }
            val displayWidthPx = rotatedCropSize.width
            val displayW = displayWidthPx.toFloat()
            // The display height is the crop width divided by referenceWidthPx, at least 1; e.g.
            // width 1000 and referenceWidthPx 0.5 give 2000.
            val displayHeightPx = (displayW / referenceWidthPx).roundToInt().coerceAtLeast(1)
            val imgW = rotatedCropSize.width
            val imgH = rotatedCropSize.height

            // guide spans 80% of the width, centred horizontally and lifted by 18% of the height
            val guideW = displayW * 0.8f
            val guideH = guideW / ratio
            val left = ((displayW - guideW) / 2f).roundToInt()
            val displayH = displayHeightPx.toFloat()
            val maxTop = (displayH - guideH).coerceAtLeast(0f)
            // Example for ID_CARD with display 1000x2000: guideW 800, guideH ≈ 504.7, left 100,
            // maxTop ≈ 1495.3, top = 1495.3 - 360 ≈ 1135, right 900, bottom 1640.
            val top = (maxTop - displayH * 0.18f).coerceIn(0f, maxTop).roundToInt()
            val right = guideW.roundToInt() + left
            val bottom = guideH.roundToInt() + top
            var guidePx = GuidePxRect(left, top, right, bottom)

            // map the guide from the display frame onto the centre-cropped image
            if (minOf(imgW, imgH, displayWidthPx, displayHeightPx) > 0) {
                // The larger ratio fills the image and centres the overflow; imgW equals
                // displayWidthPx here, so scale is at least 1. With image 1000x1500 and display
                // 1000x2000, scale ≈ 1.333, offsetX 125, offsetY 0, so left 100 becomes 200.
                val scale = maxOf(displayW / imgW, displayH / imgH)
                if (scale > 0f) {
                    val offsetX = (imgW - displayW / scale) / 2f
                    val offsetY = (imgH - displayH / scale) / 2f
                    guidePx = GuidePxRect(
                        (left / scale + offsetX).roundToInt(),
                        (top / scale + offsetY).roundToInt(),
                        (right / scale + offsetX).roundToInt(),
                        (bottom / scale + offsetY).roundToInt(),
                    )
                }
            }
            Rect(guidePx.left, guidePx.top, guidePx.right, guidePx.bottom)
        }
        val viewModeRect = scaledGuideRect ?: BitmapEncoder.getViewModeCropRect(
            rotatedCropSize, cameraViewMode, false
        )
        val guideRectInRotated = Rect(viewModeRect)
        // The guide is relative to the crop, so it is shifted by the crop's origin into full
        // rotated-frame coordinates.
        guideRectInRotated.offset(rotatedCrop.left, rotatedCrop.top)
        // The inverse angle normalised to 0..359; e.g. rotation 90 gives 270, -90 gives 90, and 0
        // stays 0.
        val neg = (360 - ((rotation % 360) + 360) % 360) % 360
        // rotatedSize is passed because rotateRect expects the size of the frame before this
        // rotation.
        val guideRectInImage = rotateRect(guideRectInRotated, rotatedSize, neg)

        return AnalyzerGuideGeometry(
            rotatedSize = rotatedSize,
            rotatedCrop = rotatedCrop,
            guideRectInRotated = guideRectInRotated,
            guideRectInImage = guideRectInImage
        )
    }

    /**
     * Rotates a rect clockwise by a multiple of 90° inside an image of the given pre-rotation
     * size; e.g. in 640x480, (0,0,100,50) at 90° becomes (430,0,480,100). Any other angle returns
     * an unchanged copy.
     */
    fun rotateRect(rect: Rect, imageSize: Size, degrees: Int): Rect {
        // Normalises negative or large angles, so -90 is treated as 270.
        return when (((degrees % 360) + 360) % 360) {
            90 -> Rect(
                imageSize.height - rect.bottom,
                rect.left,
                imageSize.height - rect.top,
                rect.right
            )

            180 -> Rect(
                imageSize.width - rect.right,
                imageSize.height - rect.bottom,
                imageSize.width - rect.left,
                imageSize.height - rect.top
            )

            270 -> Rect(
                rect.top,
                imageSize.width - rect.right,
                rect.bottom,
                imageSize.width - rect.left
            )

            else -> Rect(rect)
        }
    }
}
