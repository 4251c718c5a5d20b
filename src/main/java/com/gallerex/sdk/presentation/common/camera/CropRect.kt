package com.gallerex.sdk.presentation.common.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import kotlin.math.roundToInt

/**
 * The viewfinder cut-out of [mode] inside an area of [size] px: centred, 90% of the width (all of it
 * with [devSettings]), with the mode's width/height ratio, and at most 80% of the height.
 */
fun computeCropRect(size: Size, mode: ScannerMode, devSettings: Boolean): Rect {
    val ratio = when (mode) {
        ScannerMode.SELFIE_PHOTO, ScannerMode.SELFIE_VIDEO -> 0.75f
        ScannerMode.DOCUMENT_SCANNER_PASSPORT -> 1.42f
        ScannerMode.DOCUMENT_SCANNER_OTHER -> 1.585f
        ScannerMode.PROOF_OF_ADDRESS_SCANNER -> 0.707f
    }
    // Example for DOCUMENT_SCANNER_OTHER in 1000×2000 px: width 900, height 900 / 1.585 ≈ 568,
    // giving Rect(50, 716, 950, 1284).
    var width = size.width * if (devSettings) 1f else 0.9f
    var height = width / ratio
    // In wide areas the height is capped and the width shrinks to keep the ratio. For a passport
    // in 2000×1000, 1268 > 800, so the cut-out is 1136×800.
    if (height > size.height * 0.8f) {
        height = size.height * 0.8f
        width = height * ratio
    }
    val left = ((size.width - width) / 2f).roundToInt()
    val top = ((size.height - height) / 2f).roundToInt()
    return Rect(left, top, left + width.roundToInt(), top + height.roundToInt())
}

/**
 * The captured frame, upright, cut to the viewfinder of [mode] as shown in [previewView] (whose
 * preview fills the view), widened by [zoomRatio] of its size on each side; closes [imageProxy].
 */
fun cropImageProxy(imageProxy: ImageProxy, previewView: PreviewView, mode: ScannerMode, zoomRatio: Float): Bitmap? =
    imageProxy.use { proxy ->
        val rotation = proxy.imageInfo.rotationDegrees
        // Turned upright first, so the frame's axes match the preview the crop is measured in.
        val frame = proxy.toBitmap().let {
            if (rotation == 0) it else Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        }
        val viewW = previewView.width
        val viewH = previewView.height
        // An unmeasured view gives the whole upright frame, uncropped.
        if (viewW <= 0 || viewH <= 0) return@use frame
        val crop = computeCropRect(Size(viewW, viewH), mode, false)
        // The preview fills the view, so the frame is scaled by the larger ratio and centred.
        val scale = maxOf(viewW.toFloat() / frame.width, viewH.toFloat() / frame.height)
        // Half the scaled frame's overflow beyond the view on each axis, in view pixels.
        val dx = (frame.width * scale - viewW) / 2f
        val dy = (frame.height * scale - viewH) / 2f
        // zoomRatio 0.1 widens a 900 px wide cut-out by 90 px on the left and on the right.
        val padX = crop.width() * zoomRatio
        val padY = crop.height() * zoomRatio
        // Coercion keeps the crop inside the frame and at least one pixel wide and high.
        val left = ((crop.left - padX + dx) / scale).roundToInt().coerceIn(0, frame.width - 1)
        val top = ((crop.top - padY + dy) / scale).roundToInt().coerceIn(0, frame.height - 1)
        val right = ((crop.right + padX + dx) / scale).roundToInt().coerceIn(left + 1, frame.width)
        val bottom = ((crop.bottom + padY + dy) / scale).roundToInt().coerceIn(top + 1, frame.height)
        Bitmap.createBitmap(frame, left, top, right - left, bottom - top)
    }

/** [bitmap] turned clockwise by [rotationDegrees]. */
fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap =
    if (rotationDegrees % 360 == 0) bitmap
    else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)
