package com.gallerex.sdk.domain.analyzer

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.common.camera.computeCropRect
import com.google.mlkit.vision.common.InputImage
import kotlin.math.abs

/**
 * Convert crop rect from image coordinates to preview coordinates.
 */
fun toPreviewRect(
    imageProxy: ImageProxy,
    previewViewSize: Size,
    scannerMode: ScannerMode?,
): Rect {
    // With no scanner mode the whole image is used as the crop.
    if (scannerMode == null) {
        return Rect(0, 0, imageProxy.width, imageProxy.height)
    }

    val cropRectSize = Size(imageProxy.cropRect.width(), imageProxy.cropRect.height())
    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
    // For preview we need to flip the dimension to get the appropriate cropRect based on ScannerMode
    val normalizedSize = rotationDegrees.let { rotation ->
        val newSrcPoints = floatArrayOf(
            0f, 0f,
            cropRectSize.width.toFloat(), cropRectSize.height.toFloat()
        )
        // Rotating the far corner swaps width and height for 90 or 270 degrees, e.g. 640x480 at 90
        // gives 480x640; abs drops the negative signs.
        Matrix().apply { setRotate(rotation.toFloat()) }.mapPoints(newSrcPoints)
        Size(abs(newSrcPoints[2]).toInt(), abs(newSrcPoints[3]).toInt())
    }
    // The crop is computed in rotated coordinates so it matches the upright preview.
    val cropRect = normalizedSize.let { computeCropRect(it, scannerMode, false) }

    return cropRect.scaleRectToPreview(previewViewSize, normalizedSize, false)
}

/**
 * Scale this rect (recognition result) to match the preview screen.
 * @param previewViewSize: Preview size of AndroidView.
 * @param normalizedSize: Size of the camera image in the coordinate system of this rect.
 * @param isFront: Check if the camera preview is front.
 */
fun Rect.scaleRectToPreview(
    previewViewSize: Size,
    normalizedSize: Size,
    isFront: Boolean,
): Rect {
    // Scales are independent per axis, so differing aspect ratios stretch the rect rather than
    // letterboxing it.
    val horizontalScale =
        previewViewSize.width.toFloat() / normalizedSize.width
    val verticalScale =
        previewViewSize.height.toFloat() / normalizedSize.height

    val srcPoints =
        floatArrayOf(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
        )
    val matrix = Matrix()
    if (isFront) {
        // flip recognized rect for preview
        matrix.setScale(
            -horizontalScale,
            verticalScale,
        ) // scale x and y, mirror X in preview
        // After mirroring, x lies in [-width, 0]; shifting by the preview width brings it back
        // into [0, width], with left and right swapped.
        matrix.postTranslate(
            previewViewSize.width.toFloat(),
            0f,
        ) // then shift back into view
        matrix.mapPoints(srcPoints)
        // restore left <= right after mirroring
        val mirroredLeft = srcPoints[2]
        srcPoints[2] = srcPoints[0]
        srcPoints[0] = mirroredLeft
    } else {
        matrix.setScale(horizontalScale, verticalScale)
        matrix.mapPoints(srcPoints)
    }

    // This rect is mutated in place and also returned.
    left = srcPoints[0].toInt()
    top = srcPoints[1].toInt()
    right = srcPoints[2].toInt()
    bottom = srcPoints[3].toInt()

    return this
}

/**
 * Rotate size by imageProxy rotation degrees.
 */
fun rotatedSize(inputImage: InputImage, imageProxy: ImageProxy): Size {
    val size = Size(inputImage.width, inputImage.height)
    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
    val newSrcPoints = floatArrayOf(
        0f, 0f,
        size.width.toFloat(), size.height.toFloat()
    )
    // Same rotate-and-abs trick as toPreviewRect, giving the image size as seen after rotation.
    Matrix().apply { setRotate(rotationDegrees.toFloat()) }.mapPoints(newSrcPoints)
    return Size(abs(newSrcPoints[2]).toInt(), abs(newSrcPoints[3]).toInt())
}

/**
 * Size of the current window in px.
 *
 * From API 30 the navigation bar and display cutout insets are subtracted;
 * older versions use the default display metrics.
 */
val screenSize: Size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val windowMetrics = (AppContextHolder.appContext.getSystemService(
        Context.WINDOW_SERVICE
    ) as WindowManager).currentWindowMetrics

    val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
        WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
    )

    // Insets from both sides are subtracted, so the size covers only the area free of navigation
    // bars and cutouts.
    val insetsWidth = windowInsets.right + windowInsets.left
    val insetsHeight = windowInsets.top + windowInsets.bottom

    Size(
        windowMetrics.bounds.width() - insetsWidth.toInt(),
        windowMetrics.bounds.height() - insetsHeight.toInt()
    )
} else {
    val metrics = DisplayMetrics()

    @Suppress("DEPRECATION")
    (AppContextHolder.appContext.getSystemService(
        Context.WINDOW_SERVICE
    ) as WindowManager).defaultDisplay.getMetrics(metrics)

    Size(metrics.widthPixels, metrics.heightPixels)
}

/** Frame geometry helpers of ImageGeometry.kt under the name their callers use. */
object ImageGeometry {
    val screenSize: Size get() = com.gallerex.sdk.domain.analyzer.screenSize

    fun toPreviewRect(imageProxy: ImageProxy, previewViewSize: Size, scannerMode: ScannerMode?): Rect =
        com.gallerex.sdk.domain.analyzer.toPreviewRect(imageProxy, previewViewSize, scannerMode)

    fun rotatedSize(inputImage: InputImage, imageProxy: ImageProxy): Size =
        com.gallerex.sdk.domain.analyzer.rotatedSize(inputImage, imageProxy)

    /** Scales a rect found in an image of imageSize into a preview of previewSize. */
    fun scaleRectToPreview(rect: Rect, imageSize: Size, previewSize: Size, isFront: Boolean): Rect =
        Rect(rect).scaleRectToPreview(previewSize, imageSize, isFront)

    fun scalingEntityRect(rect: Rect, previewSize: Size, normalizedSize: Size, isFront: Boolean): Rect =
        Rect(rect).scaleRectToPreview(previewSize, normalizedSize, isFront)
}
