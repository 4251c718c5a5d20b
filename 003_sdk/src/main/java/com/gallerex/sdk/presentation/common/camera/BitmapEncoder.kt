package com.gallerex.sdk.presentation.common.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.util.Log
import android.util.Size

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider

import com.gallerex.sdk.domain.analyzer.aspectRatio
import com.google.android.renderscript.Toolkit

import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

import kotlinx.coroutines.guava.await

suspend fun isCameraHardwareSupported(context: Context, cameraViewMode: CameraViewMode): Boolean {
    // Camera2 interop queried below needs API 24 or higher.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false

    // Choose selector based on *requested* mode
    val selector = when (cameraViewMode) {
        CameraViewMode.DOCUMENT,
        CameraViewMode.SELFIE      -> CameraSelector.DEFAULT_FRONT_CAMERA

        CameraViewMode.LIVENESS,
        CameraViewMode.MOTION,
        CameraViewMode.LIVENESS_WITH_CHALLENGE -> CameraSelector.DEFAULT_BACK_CAMERA
    }

    val provider = ProcessCameraProvider.getInstance(context).await()
    // No matching camera leaves level null, which falls to false.
    val matching = selector.filter(provider.availableCameraInfos).firstOrNull()

    val level = matching?.let {
        Camera2CameraInfo.from(it)
            .getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    }

    // Accept LEVEL_3, LEVEL_FULL, LEVEL_LIMITED
    return when (level) {
        // LEGACY and external-level cameras are rejected.
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> true
        else -> false
    }
}

@SuppressLint("UseKtx")
fun Bitmap.blurBitmap(radius: Int): Bitmap {
    return try {
        Toolkit.blur(this, radius)
    } catch (e: IllegalArgumentException) {
        val mutableBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
        Toolkit.blur(mutableBitmap, radius)
    }
}


fun Bitmap.cropToPreview(previewSize: Size, previewVerticalBufferPx: Int): Bitmap {
    var cropped: Bitmap? = null
    return try {
        val startX = max(0, width / 2 - previewSize.width / 2)
        val cropWidth = minOf(width - startX, previewSize.width)

        // The buffer is added above and below; e.g. a 1000 px preview with 50 px buffer wants 1100
        // px, clamped to the bitmap height.
        val desiredHeight = previewSize.height + (previewVerticalBufferPx * 2)

        val actualClampedHeight = minOf(height, desiredHeight)
        val startY = max(0, height / 2 - actualClampedHeight / 2)

        Log.d("CropToPreview", "Height before = ${previewSize.height} px, verticalBuffer = $previewVerticalBufferPx px (each side), wanted = $desiredHeight px, clamped = $actualClampedHeight px, Δ = ${actualClampedHeight - previewSize.height} px")


        // Guards Bitmap.createBitmap, which throws on out-of-range bounds, with a clearer message.
        if (cropWidth <= 0 || actualClampedHeight <= 0 || startX + cropWidth > width || startY + actualClampedHeight > height) {
            throw IllegalArgumentException("Invalid crop bounds: x=$startX, y=$startY, w=$cropWidth, h=$actualClampedHeight, bmp=${width}×${height}")
        }

        Bitmap.createBitmap(this, startX, startY, cropWidth, actualClampedHeight).also { cropped = it }
    } finally {
        // The receiver is recycled, even when cropping throws, so callers must not use it
        // afterwards; it is kept only when createBitmap returns it because the crop is the whole bitmap.
        if (cropped !== this) recycle()
    }
}

fun Bitmap.cropToViewMode(
    size: Size,
    cameraViewMode: CameraViewMode,
    percent: Float
): Bitmap {
    return try {
        val cropRect = getViewModeCropRect(size, cameraViewMode, true)

        val previewHeight = size.height

        val previewWidth = size.width

        // Centres the preview-sized rect in the bitmap; a negative offset means the bitmap is
        // smaller than the preview.
        val verticalOffset = (height - previewHeight) / 2
        val horizontalOffset = (width - previewWidth) / 2

        // percent widens the crop on every side; 0.1 on a 500 px wide rect adds 50 px left and
        // right before clamping to the bitmap.
        val dx = (cropRect.width() * percent).toInt()
        val dy = (cropRect.height() * percent).toInt()

        val adjustedX = max(0, cropRect.left + horizontalOffset - dx)
        val adjustedY = max(0, cropRect.top + verticalOffset - dy)
        val adjustedWidth = minOf(width, cropRect.right + horizontalOffset + dx) - adjustedX
        val adjustedHeight = minOf(height, cropRect.bottom + verticalOffset + dy) - adjustedY

        if (adjustedWidth > 0 && adjustedHeight > 0) {
            Bitmap.createBitmap(this, adjustedX, adjustedY, adjustedWidth, adjustedHeight)
        } else {
            throw IllegalArgumentException(
                "Invalid crop bounds: x=$adjustedX, y=$adjustedY, width=$adjustedWidth, height=$adjustedHeight, bitmapWidth=$width, bitmapHeight=$height"
            )
        }
    } finally {
        // The receiver is always recycled, on success or failure; callers must not reuse it.
        recycle()
    }
}

fun getViewModeCropRect(screenSizeInPixels: Size, cameraViewMode: CameraViewMode, fullWidth: Boolean): Rect {
    return when (cameraViewMode) {
        // With fullWidth true the side margin is dropped, so the rect spans the whole screen
        // width.
        CameraViewMode.DOCUMENT, CameraViewMode.SELFIE ->
            screenSizeInPixels.getCenteredCropRect(1.2f, fullWidth, 0.0f)
        CameraViewMode.LIVENESS -> screenSizeInPixels.getProfileCropRect(1.585f)
        CameraViewMode.MOTION -> screenSizeInPixels.getProfileCropRect(1.420f)
        CameraViewMode.LIVENESS_WITH_CHALLENGE ->
            screenSizeInPixels.getCenteredCropRect(racRatio = 1.4142f, marginSpaceReduced = fullWidth, bottomOffsetPercent = 0.07f)
    }
}

fun Bitmap.scaleDownBitmap(maxBitmapSize: Int): Bitmap {
    val maxDim = max(width, height)
    if (maxDim <= 0 || maxDim <= maxBitmapSize) {
        // Returns a copy even when no scaling is needed, so the result never aliases the receiver
        // unless copy fails.
        return this.copy(Bitmap.Config.ARGB_8888, false) ?: this
    }
    // e.g. 4000x3000 with max 1000 gives scale 0.25 and 1000x750; each side stays at least 1 px.
    val scale = maxBitmapSize.toFloat() / maxDim
    val newW  = (width  * scale).toInt().coerceAtLeast(1)
    val newH  = (height * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(this, newW, newH, true)
}

/**
 * use closes the frame after reading; only plane 0 is read, and the whole capacity is copied, not
 * just remaining bytes.
 */
fun ImageProxy.getPlaneBytes(): ByteArray = use {
    val buffer = planes[0].buffer
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    bytes
}

// Rect 80% of the screen width wide with the given width/height ratio, horizontally centered,
// placed 18% of the screen height above the lowest possible position.
private fun Size.getProfileCropRect(ratio: Float): Rect {
    val screenWidth = width.toFloat()
    val cropWidth = screenWidth * 0.8f
    val cropHeight = cropWidth / ratio
    val left = ((screenWidth - cropWidth) / 2f).roundToInt()
    val screenHeight = height.toFloat()
    val maxTop = (screenHeight - cropHeight).coerceAtLeast(0f)
    // Clamped so top stays within 0..maxTop even on short screens.
    val top = (maxTop - screenHeight * 0.18f).coerceIn(0f, maxTop).roundToInt()
    val right = cropWidth.roundToInt() + left
    val bottom = cropHeight.roundToInt() + top
    return Rect(left, top, right, bottom)
}

// Vertically centered rect, optionally with a 3% side margin, shifted down by bottomOffsetPercent
// of the screen height as far as the screen allows.
private fun Size.getCenteredCropRect(racRatio: Float, marginSpaceReduced: Boolean, bottomOffsetPercent: Float): Rect {
    val ratio = aspectRatio()
    val margin = if (marginSpaceReduced) 0 else (width * 0.03f).toInt()
    val right = width - margin
    // e.g. width 1000, no margin, aspectRatio 1.5, racRatio 1.2 gives a crop 1800 px tall.
    val cropHeight = ((right - margin) * ratio * racRatio).toInt()
    val centeredTop = height / 2 - cropHeight / 2
    // Offset is capped so the rect's bottom never passes the screen bottom; zero when it already
    // overflows.
    val maxOffset = (height - (centeredTop + cropHeight)).coerceAtLeast(0)
    val top = (bottomOffsetPercent * height).toInt().coerceIn(0, maxOffset) + centeredTop
    val bottom = top + cropHeight
    return Rect(margin, top, right, bottom)
}

/**
 * Calculates a Matrix that maps the crop rect of an ImageProxy frame onto a preview
 * of the given size, taking the frame's rotation into account.
 *
 * @param imageProxy The image proxy representing the camera frame.
 * @param previewSize The size of the preview where the image is being drawn.
 * @return A Matrix containing the transformations.
 */
fun calculatePreviewImageTransform(
    imageProxy: ImageProxy,
    previewSize: Size
): Matrix {
    val sourceCropRect = imageProxy.cropRect
    val sourceRotationDegrees = imageProxy.imageInfo.rotationDegrees

    val matrix = Matrix()

    // Step 1: Corners of the imageProxy.cropRect.
    val sourceCorners = floatArrayOf(
        sourceCropRect.left.toFloat(), sourceCropRect.top.toFloat(),    // Top-Left
        sourceCropRect.right.toFloat(), sourceCropRect.top.toFloat(),   // Top-Right
        sourceCropRect.right.toFloat(), sourceCropRect.bottom.toFloat(),// Bottom-Right
        sourceCropRect.left.toFloat(), sourceCropRect.bottom.toFloat()  // Bottom-Left
    )

    // Step 2: Create destination corners representing the preview's bounds.
    val targetViewCorners = floatArrayOf(
        0f, 0f, // Target Top-Left
        previewSize.width.toFloat(), 0f, // Target Top-Right
        previewSize.width.toFloat(), previewSize.height.toFloat(), // Target Bottom-Right
        0f, previewSize.height.toFloat() // Target Bottom-Left
    )

    // Shift the target corners by the rotation so that each crop rect corner
    // is mapped to the preview corner it ends up at after rotation.
    val rotationIndex = (sourceRotationDegrees / 90) * 2 // Each corner = 2 elements in array

    // Create a temporary copy to hold the unshifted target corners
    val unrotatedCorners = targetViewCorners.copyOf()

    // Fill targetViewCorners based on the rotationIndex by shifting unrotatedCorners
    for (i in 0..7) {
        // With rotationIndex 2 (90 degrees), target element i takes unshifted element i+2, so the
        // crop's top-left maps to the preview's top-right; indices wrap modulo 8.
        targetViewCorners[i] = unrotatedCorners[(i + rotationIndex) % 8]
    }

    // Step 3: Set the matrix to map these corresponding sets of 4 points.
    // `setPolyToPoly` finds the matrix that maps the first N points to the second N points (N=4 here).
    matrix.setPolyToPoly(
        sourceCorners,     // The corners of the crop rect
        0,                 // Source array starts at index 0
        targetViewCorners, // Target: The shifted corners of the preview's bounds
        0,                 // Target array starts at index 0
        4                  // Number of corner point pairs to map (4 = TL, TR, BR, BL)
    )

    return matrix
}
