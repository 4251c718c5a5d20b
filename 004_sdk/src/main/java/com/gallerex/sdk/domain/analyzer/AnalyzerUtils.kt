/*
 * Reads the screen size and the dpi ratio from the window manager, using an API 30+ path or a
 * deprecated display-metrics path depending on SDK level. It also maps regions of camera frames
 * into preview coordinates. calculateTestRect and isDocumentPresent both get regions of an
 * ImageProxy frame from RegionCalculator. The first scales the test rect to the preview with
 * fitToPreview. The second samples the first plane inside and around a guide rect and compares
 * edge energy and mean values. The remaining helpers rotate ML Kit image sizes, grow and scale
 * text block boxes, and merge or bound-check rects.
 */
package com.gallerex.sdk.domain.analyzer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.common.capture.EdgePair
import com.gallerex.sdk.common.capture.GuideMask
import com.gallerex.sdk.common.capture.GuideRect
import com.gallerex.sdk.common.capture.LumaSampler
import com.gallerex.sdk.common.capture.PlaneView
import com.gallerex.sdk.common.capture.RegionPair
import com.gallerex.sdk.common.capture.Accumulator
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Computed once when the file's top-level properties are initialized, so getDeviceScreenSize keeps
 * returning this first value.
 */
private val deviceScreenSize: Size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    getDeviceScreenSizeApi30()
} else {
    getDeviceScreenSizeLegacyApi()
}

fun getAspectRatioApi30(): Float {
    val metrics: DisplayMetrics = AppContextHolder.app().resources.displayMetrics
    // This is the ratio of horizontal to vertical physical dots per inch, not width over height in
    // pixels; for example, xdpi 420 and ydpi 420 give 1.0.
    return metrics.xdpi / metrics.ydpi
}

fun getAspectRatioLegacyApi(): Float {
    val metrics = getDeviceDisplayMetricsLegacyApi()
    return metrics.xdpi / metrics.ydpi
}

fun getDeviceScreenSize(): Size {
    return deviceScreenSize
}

fun aspectRatio(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getAspectRatioApi30()
    } else {
        getAspectRatioLegacyApi()
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun getDeviceScreenSizeApi30(): Size {
    // Bounds cover the whole window, so navigation bar and cutout insets are subtracted even while
    // hidden; for example, 1080x2400 bounds with a 132 bottom inset give 1080x2268.
    val metrics = getWindowManager().currentWindowMetrics
    val insets = metrics.windowInsets
        .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())

    val horizontalInsets = insets.left + insets.right
    val verticalInsets = insets.top + insets.bottom

    return android.util.Size(
        metrics.bounds.width() - horizontalInsets,
        metrics.bounds.height() - verticalInsets
    )
}

fun getDeviceScreenSizeLegacyApi(): Size {
    val metrics = getDeviceDisplayMetricsLegacyApi()

    return android.util.Size(
        metrics.widthPixels,
        metrics.heightPixels
    )
}

private fun getDeviceDisplayMetricsLegacyApi(): DisplayMetrics {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION") getWindowManager().defaultDisplay.getMetrics(metrics)
    return metrics
}

fun getWindowManager(): WindowManager {
    return AppContextHolder.app().getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

fun calculateTestRect(
    imageProxy: ImageProxy,
    previewViewSize: Size,
    cameraViewMode: CameraViewMode?,
    viewfinderAspect: Float? = null,
): Rect {
    // With no view mode the full frame is returned in image coordinates, without any scaling to
    // the preview.
    if (cameraViewMode == null) {
        return Rect(0, 0, imageProxy.width, imageProxy.height)
    }
    val imageSize = Size(imageProxy.width, imageProxy.height)
    val region = RegionCalculator.calculate(
        imageSize = imageSize,
        cropRect = imageProxy.cropRect,
        rotationDegrees = imageProxy.imageInfo.rotationDegrees,
        cameraViewMode = cameraViewMode,
        viewfinderAspect = viewfinderAspect
    )
    // A copy is made because fitToPreview mutates its receiver, and that would otherwise change
    // region.testRect.
    return Rect(region.testRect).fitToPreview(previewViewSize, region.normalizedSize)
}

fun isDocumentPresent(
    imageProxy: ImageProxy,
    cameraViewMode: CameraViewMode,
    viewfinderAspect: Float,
): Boolean {
    val plane = imageProxy.planes.firstOrNull() ?: return false
    val imageSize = Size(imageProxy.width, imageProxy.height)
    val region = RegionCalculator.calculate(
        imageSize = imageSize,
        cropRect = imageProxy.cropRect,
        rotationDegrees = imageProxy.imageInfo.rotationDegrees,
        cameraViewMode = cameraViewMode,
        viewfinderAspect = viewfinderAspect,
    )
    val guideRect = android.graphics.Rect(region.guideRect)
    // intersect clips guideRect to cropRect in place and returns false when the two do not
    // overlap.
    if (!guideRect.intersect(imageProxy.cropRect)) return false

    val planeView = PlaneView(
        buffer = plane.buffer,
        imageWidth = imageProxy.width,
        imageHeight = imageProxy.height,
        rowStride = plane.rowStride,
        pixelStride = plane.pixelStride,
    )
    // Clamp both rectangles to the image bounds
    val visibleRect = imageProxy.cropRect.toGuideRect()
    val focusRect = guideRect.toGuideRect()
    val frame = GuideRect(
        visibleRect.left.coerceIn(0, imageProxy.width),
        visibleRect.top.coerceIn(0, imageProxy.height),
        visibleRect.right.coerceIn(0, imageProxy.width),
        visibleRect.bottom.coerceIn(0, imageProxy.height),
    )
    val focus = GuideRect(
        focusRect.left.coerceIn(0, imageProxy.width),
        focusRect.top.coerceIn(0, imageProxy.height),
        focusRect.right.coerceIn(0, imageProxy.width),
        focusRect.bottom.coerceIn(0, imageProxy.height),
    )
    // Both clamped rects must have positive width and height, or no sampling is attempted.
    val regions = RegionPair(frame, focus)
        .takeIf {
            it.frame.right - it.frame.left > 0 && it.frame.bottom - it.frame.top > 0 &&
                it.focus.right - it.focus.left > 0 && it.focus.bottom - it.focus.top > 0
        }
        ?: return false
    // The focus rect has to lie entirely inside the frame rect.
    if (
        regions.focus.left < regions.frame.left ||
        regions.focus.top < regions.frame.top ||
        regions.focus.right > regions.frame.right ||
        regions.focus.bottom > regions.frame.bottom
    ) {
        return false
    }
    if (planeView.rowStride <= 0 || planeView.pixelStride <= 0) return false

    // Grid spacing is the shorter frame side divided by 96, with a minimum of 1; a 480x640 frame
    // gives a step of 5.
    val regionStep = max(
        1,
        min(regions.frame.right - regions.frame.left, regions.frame.bottom - regions.frame.top) / 96
    )
    var strongEdges = Accumulator()
    var flatEdges = Accumulator()
    // The duplicate shares content with the plane buffer but has its own position and limit.
    val buffer = planeView.buffer.duplicate()
    for (py in regions.frame.top until regions.frame.bottom step regionStep) {
        for (px in regions.frame.left until regions.frame.right step regionStep) {
            // Each grid point goes to strongEdges when it is inside the focus rect and to
            // flatEdges otherwise. Neighbour differences are only taken between points on the same
            // side, so the focus border itself adds nothing.
            val inside = GuideMask.contains(regions.focus, px, py)
            val target = if (inside) strongEdges else flatEdges
            // Any sample that LumaSampler cannot produce makes the whole check return false.
            val value = LumaSampler.sample(buffer, px, py, planeView) ?: return false
            target.sum += value
            target.count++

            val nx = px + regionStep
            if (nx < regions.frame.right && GuideMask.contains(regions.focus, nx, py) == inside) {
                val other = LumaSampler.sample(buffer, nx, py, planeView) ?: return false
                // The step is the absolute difference minus 18, floored at 0, divided by 255. For
                // values 100 and 150 this gives (50-18)/255 ≈ 0.125, and its square ≈ 0.0157 is
                // added.
                val step = max(0.0, abs(value - other) - 18.0) / 255.0
                target.sumSq += step * step
                target.pairs++
            }
            val ny = py + regionStep
            if (ny < regions.frame.bottom && GuideMask.contains(regions.focus, px, ny) == inside) {
                val other = LumaSampler.sample(buffer, px, ny, planeView) ?: return false
                val step = max(0.0, abs(value - other) - 18.0) / 255.0
                target.sumSq += step * step
                target.pairs++
            }
        }
    }
    val edges = EdgePair(strongEdges, flatEdges)
    // Each side needs samples and neighbour pairs; this also keeps the divisions below from
    // dividing by zero.
    if (edges.strong.count <= 0 || edges.strong.pairs <= 0 || edges.flat.count <= 0 || edges.flat.pairs <= 0) return false
    // This is the mean squared step per pair; no square root is taken.
    val strongRms = edges.strong.sumSq / edges.strong.pairs
    val flatRms = edges.flat.sumSq / edges.flat.pairs
    // The 1e-9 floor keeps the ratio finite when no outside pair differs by more than 18.
    val focusQuality = strongRms / max(flatRms, 1e-9)
    // Absolute difference between the mean sample value inside the focus and the mean outside it.
    val contrast = abs(
        edges.strong.sum.toDouble() / edges.strong.count - edges.flat.sum.toDouble() / edges.flat.count
    )
    // Inside energy must reach 0.0008, and then either the inside/outside ratio must be at least
    // 1.6 or the mean difference at least 18. For example, 0.002 inside and 0.001 outside give a
    // ratio of 2.0, so the result is true.
    return strongRms >= 0.0008 && (focusQuality >= 1.6 || contrast >= 18.0)
}

private fun android.graphics.Rect.toGuideRect(): GuideRect {
    return GuideRect(left, top, right, bottom)
}

/**
 * Scales the receiver in place from normalizedSize to previewViewSize and returns the same
 * instance. For example, 480 wide into 1080 is a scale of 2.25, so left 100 becomes 225. With
 * mirror, x becomes previewWidth minus the scaled x, so left 100 maps to 855.
 */
fun Rect.fitToPreview(
    previewViewSize: Size,
    normalizedSize: Size,
    mirror: Boolean = false,
): Rect {
    val scaleFactorX: Float = previewViewSize.width.toFloat() / normalizedSize.width
    val scaleFactorY: Float = previewViewSize.height.toFloat() / normalizedSize.height

    val points = floatArrayOf(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    val matrix = Matrix()
    if (mirror) {
        matrix.setScale(-scaleFactorX, scaleFactorY)
        matrix.postTranslate(previewViewSize.width.toFloat(), 0f)
        matrix.mapPoints(points)
    } else {
        matrix.setScale(scaleFactorX, scaleFactorY)
        matrix.mapPoints(points)
    }

    // toInt truncates fractional coordinates toward zero.
    left = points[0].toInt()
    top = points[1].toInt()
    right = points[2].toInt()
    bottom = points[3].toInt()

    return this
}

/**
 * Rotates the far corner (width, height) about the origin, and abs turns the result back into a
 * size. At 90 degrees, (640, 480) maps to (-480, 640), giving 480x640.
 */
fun getNormalizedScanAreaSizes(inputImage: InputImage, imageProxy: ImageProxy): Size {
    val imageSize = android.util.Size(inputImage.width, inputImage.height)
    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
    val points = floatArrayOf(0f, 0f, imageSize.width.toFloat(), imageSize.height.toFloat())
    val matrix = Matrix()
    matrix.setRotate(rotationDegrees.toFloat())
    matrix.mapPoints(points)
    return Size(abs(points[2]).toInt(), abs(points[3]).toInt())
}

/**
 * True when the receiver is under 40% of testRect in either dimension or larger than it. For
 * example, width 350 against a 1000-wide testRect is true.
 */
fun Rect.notInBoundsOf(testRect: Rect): Boolean {
    val minHeight = testRect.height() * 0.4
    val minWidth = testRect.width() * 0.4
    val maxHeight = testRect.height()
    val maxWidth = testRect.width()
    return height() < minHeight || width() < minWidth || height() > maxHeight || width() > maxWidth
}

/**
 * Unions into the first rect of the list in place and returns it; returns null for an empty list.
 */
fun List<Rect>.union(): Rect? = reduceOrNull { acc, rect -> acc.apply { union(rect) } }

/**
 * Works on clipped copies, so the list's rects are untouched. When no rect intersects the target,
 * the result is the 1x1 rect at the origin.
 */
@SuppressLint("CheckResult")
fun List<Rect>.mergeTextRectWithinTarget(targetRect: Rect): Rect {
    // Keep only the text rects that intersect the target rect
    return this.filter { textRect -> Rect.intersects(textRect, targetRect) }
        .map { textRect -> Rect().apply { setIntersect(textRect, targetRect) } }
        .ifEmpty { listOf(Rect(0, 0, 1, 1)) }
        .reduce { acc, rect ->
            // Join the clipped text rectangles into one
            Rect(acc).apply { union(rect) }
        }
}

/**
 * Blocks without a bounding box are dropped. Boxes under 10 pixels in either dimension are grown
 * as copies, and the rest are scaled in place by fitToPreview.
 */
fun Text.normalizedTextRectsList(
    previewViewSize: Size,
    normalizedScanAreaSizes: Size,
): List<Rect> = textBlocks
    .filter { textBlock -> textBlock.boundingBox != null }
    .map { it.boundingBox!! }
    .map { rect ->
        if (rect.height() < 10 || rect.width() < 10) {
            Rect(rect).apply {
                // A negative inset grows the rect by 5 on every side, so 6x20 becomes 16x30.
                inset(-5, -5)
            }
        } else {
            rect
        }
    }
    .toNormalizedTextRectList(previewViewSize, normalizedScanAreaSizes)

/**
 * Each rect is mutated by fitToPreview, and the returned list holds those same instances.
 */
fun List<Rect>.toNormalizedTextRectList(
    previewViewSize: Size,
    normalizedScanAreaSizes: Size,
): List<Rect> = map { rect ->
    rect.fitToPreview(
        previewViewSize,
        normalizedScanAreaSizes,
    )
}
