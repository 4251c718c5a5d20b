/*
 * Maps camera frames to the on-screen scan guide and tests what lies inside it. Screen size and
 * pixel aspect are read through the window manager of SdkInitializer.appContext, using either an
 * API 30 path or a legacy path. calculateTestRect and isDocumentPresent both ask CropCalculator
 * for a frame's guide geometry. The first scales the normalized target to preview pixels with
 * fitToPreview; the second samples the luma plane inside and outside the guide. The remaining Rect
 * helpers scale, clip and merge ML Kit text boxes, and several of them mutate their receivers.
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
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.capture.GuidePxRect
import com.gallerex.sdk.common.capture.LumaPlane
import com.gallerex.sdk.common.capture.SampleRegions
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import kotlin.math.abs
import kotlin.math.max

/**
 * Top-level value computed once, when this file's class is first loaded, so later window or
 * rotation changes are not reflected in it.
 */
val deviceScreenSize: Size =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getDeviceScreenSizeApi30()
    } else {
        getDeviceScreenSizeLegacyApi()
    }

/**
 * Ratio of horizontal to vertical physical pixel density, where 1.0 means square pixels; both
 * branches compute the same ratio from different DisplayMetrics sources.
 */
fun aspectRatio(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getAspectRatioApi30()
    } else {
        getAspectRatioLegacyApi()
    }
}

fun getAspectRatioApi30(): Float {
    val context = SdkInitializer.appContext
    val displayMetrics = context.resources.displayMetrics
    return displayMetrics.xdpi / displayMetrics.ydpi
}

fun getAspectRatioLegacyApi(): Float {
    val displayMetrics = getDeviceDisplayMetricsLegacyApi()

    return displayMetrics.xdpi / displayMetrics.ydpi
}

@RequiresApi(Build.VERSION_CODES.R)
fun getDeviceScreenSizeApi30(): Size {
    // Take into account navigation bar and display cutout insets.
    val windowMetrics = getWindowManager().currentWindowMetrics
    val insets = windowMetrics.windowInsets
        .getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
        )

    // Example: 1080x2400 window bounds with a 126 px bottom navigation bar and no cutout give
    // 1080x2274.
    val insetsWidth = insets.right + insets.left
    val insetsHeight = insets.top + insets.bottom
    return Size(
        windowMetrics.bounds.width() - insetsWidth,
        windowMetrics.bounds.height() - insetsHeight
    )
}

fun getDeviceScreenSizeLegacyApi(): Size {
    val displayMetrics = getDeviceDisplayMetricsLegacyApi()
    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

@Suppress("DEPRECATION")
private fun getDeviceDisplayMetricsLegacyApi(): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    getWindowManager().defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

fun getWindowManager(): WindowManager {
    val context = SdkInitializer.appContext
    return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

/**
 * The rectangle which is used to detect when the user holds the document within a transparent window
 *
 * @param imageProxy image proxy
 * @return Rectangle to test whether the holding document is within the rectangle in the scan area
 */
fun calculateTestRect(
    imageProxy: ImageProxy,
    previewViewSize: Size,
    cameraViewMode: CameraViewMode?,
    viewfinderAspect: Float? = null,
): Rect {
    // This fallback is in source-image pixels, not preview pixels, unlike the scaled result
    // returned below.
    if (cameraViewMode == null)
        // No camera view mode, return the full image rectangle
        return Rect(0, 0, imageProxy.width, imageProxy.height)
    val geometry = CropCalculator.computeCropResult(
        sourceSize = Size(imageProxy.width, imageProxy.height),
        sourceCropRect = imageProxy.cropRect,
        rotationDegrees = imageProxy.imageInfo.rotationDegrees,
        viewMode = cameraViewMode,
        viewfinderAspect = viewfinderAspect,
    )

    // Copied because fitToPreview rewrites its receiver, which would otherwise alter the geometry
    // result.
    val testRect = Rect(geometry.targetInNormalizedImage).fitToPreview(
        previewViewSize = previewViewSize,
        normalizedSize = geometry.normalizedImageSize
    )

    return testRect
}

fun isDocumentPresent(
    imageProxy: ImageProxy,
    cameraViewMode: CameraViewMode,
    viewfinderAspect: Float,
): Boolean {
    // Plane 0 is taken as luminance; a frame with no planes counts as having no document.
    val luminancePlane = imageProxy.planes.firstOrNull() ?: return false
    val geometry = CropCalculator.computeCropResult(
        sourceSize = Size(imageProxy.width, imageProxy.height),
        sourceCropRect = imageProxy.cropRect,
        rotationDegrees = imageProxy.imageInfo.rotationDegrees,
        viewMode = cameraViewMode,
        viewfinderAspect = viewfinderAspect,
    )
    val guideRect = Rect(geometry.targetInSourceImage)
    // intersect clips guideRect to the crop rect in place and returns false when they do not
    // overlap, so sampling only sees visible pixels.
    if (!guideRect.intersect(imageProxy.cropRect)) return false

    // A null from SampleRegions.from or from buildSampledStatistics is treated as no document.
    val sampleRegions = SampleRegions.from(
        visibleRect = imageProxy.cropRect.toGuidePxRect(),
        guideRect = guideRect.toGuidePxRect(),
        width = imageProxy.width,
        height = imageProxy.height,
        rowStride = luminancePlane.rowStride,
        pixelStride = luminancePlane.pixelStride,
    ) ?: return false
    val stats = buildSampledStatistics(
        buffer = luminancePlane.buffer,
        lumaPlane = LumaPlane(
            buffer = luminancePlane.buffer,
            width = imageProxy.width,
            height = imageProxy.height,
            rowStride = luminancePlane.rowStride,
            pixelStride = luminancePlane.pixelStride,
        ),
        regions = sampleRegions,
    ) ?: return false

    val guideMeanRetry = stats.inside.meanRetry()
    // The 1e-9 floor avoids division by zero when the outside meanRetry is zero; for example,
    // 0.002 inside over 0.001 outside gives 2.0, which passes the 1.6 ratio.
    val guideVisibleRetryRatio = guideMeanRetry / max(stats.outside.meanRetry(), 1e-9)
    val guideGlareDelta = abs(stats.inside.meanGlare() - stats.outside.meanGlare())

    // The guide area needs enough local contrast, and either clearly more of it than the area
    // outside the guide or a clearly different mean brightness.
    val hasStrongBoundaryEdges =
        guideMeanRetry >= 0.0008 &&
            (guideVisibleRetryRatio >= 1.6 ||
                guideGlareDelta >= 18.0)

    return hasStrongBoundaryEdges
}

private fun Rect.toGuidePxRect(): GuidePxRect = GuidePxRect(left, top, right, bottom)

fun Rect.fitToPreview(
    previewViewSize: Size,
    normalizedSize: Size,
    mirror: Boolean = false,
): Rect {
    // Example: a 480x640 normalized size in a 1080x1440 preview gives a scale of 2.25 on both
    // axes, so (100,100,200,200) becomes (225,225,450,450).
    val scaleX = previewViewSize.width.toFloat() / normalizedSize.width.toFloat()
    val scaleY = previewViewSize.height.toFloat() / normalizedSize.height.toFloat()
    // scale rect to display
    val p =
        floatArrayOf(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    Matrix().run {
        // Mirroring negates x and shifts by the preview width, reflecting the points about the
        // preview's vertical centre line.
        if (mirror) {
            setScale(-scaleX, scaleY)
            postTranslate(previewViewSize.width.toFloat(), 0F)
            mapPoints(p)
        } else {
            setScale(scaleX, scaleY)
            mapPoints(p)
        }
    }

    // Float coordinates are truncated toward zero and written back into this Rect, so the caller's
    // instance is changed and then returned.
    left = p[0].toInt()
    top = p[1].toInt()
    right = p[2].toInt()
    bottom = p[3].toInt()

    return this
}

/**
 * Test if the document is smaller than 40% of the Test Rect in either dimension or larger than it
 */
fun Rect.notInBoundsOf(testRect: Rect): Boolean {
    // Example: for a 1000x500 test rect, this rect is out of bounds if it is narrower than 400,
    // shorter than 200, wider than 1000 or taller than 500.
    val pHeight = testRect.height() * 0.4
    val pWidth = testRect.width() * 0.4
    val testHeight = testRect.height()
    val testWidth = testRect.width()
    return this.height() < pHeight
            || this.width() < pWidth
            || this.height() > testHeight
            || this.width() > testWidth
}

@SuppressLint("CheckResult")
fun List<Rect>.mergeTextRectWithinTarget(targetRect: Rect): Rect {
    // Only rects that overlap the target are kept, and each is clipped to it; setIntersect's
    // result goes unused because the filter has already ensured overlap.
    val intersectedList =
        filter {
            Rect.intersects(it, targetRect)
        }.map { rect ->
            Rect().apply {
                setIntersect(
                    rect,
                    targetRect
                )
            }
        }.takeIf { it.isNotEmpty() } ?: return Rect(0, 0, 1, 1)

    // Copying acc leaves the clipped inputs unchanged; when no rect overlaps the target, the
    // result is the 1x1 rect at the origin rather than an empty one.
    return intersectedList.reduce { acc, rect ->
        Rect(acc).apply { union(rect) }
    }
}

fun Text.normalizedTextRectsList(
    previewViewSize: Size,
    normalizedScanAreaSizes: Size
): List<Rect> {
    // Blocks without a bounding box are dropped. Boxes under 10 px on either side are grown by 5
    // px on every side, on a copy, so an 8x20 box becomes 18x30.
    val filteredBoundingBoxRectList = textBlocks
        .filter { it.boundingBox != null }
        .map { it.boundingBox!! }
        .map { rect ->
            rect.takeIf { it.height() < 10 || it.width() < 10 }?.let {
                Rect(rect).apply { inset(-5, -5) }
            } ?: rect
        }

    return filteredBoundingBoxRectList.toNormalizedTextRectList(
        previewViewSize,
        normalizedScanAreaSizes
    )
}

fun List<Rect>.toNormalizedTextRectList(previewViewSize: Size, normalizedScanAreaSizes: Size):
        List<Rect> {
    // fitToPreview rewrites each element in place, so the returned list holds the same Rect
    // objects as this list.
    return map {
        it.fitToPreview(
            previewViewSize,
            normalizedScanAreaSizes
        )
    }
}

fun List<Rect>.union(): Rect? {
    val iterator = this.iterator()

    if (!iterator.hasNext()) return null
    // The first element serves as the accumulator and is mutated into the union; the result is
    // null only for an empty list.
    val union = iterator.next()
    while (iterator.hasNext()) {
        union.union(iterator.next())
    }
    return union
}

fun getNormalizedScanAreaSizes(inputImage: InputImage, imageProxy: ImageProxy): Size {
    val scanAreaSizes = Size(inputImage.width, inputImage.height)
    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
    // Only the far corner matters: rotating it and taking absolute values swaps width and height
    // for 90 and 270 degrees. For example, 640x480 at 90 degrees maps (640,480) to (-480,640),
    // giving 480x640.
    val p = floatArrayOf(0f, 0f, scanAreaSizes.width.toFloat(), scanAreaSizes.height.toFloat())
    Matrix()
        .run {
            setRotate(rotationDegrees.toFloat())
            mapPoints(p)
        }
    val normalizedScanAreaSize =
        Size(abs(p[2]).toInt(), abs(p[3]).toInt())
    return normalizedScanAreaSize
}
