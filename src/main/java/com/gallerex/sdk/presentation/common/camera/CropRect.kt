package com.gallerex.sdk.presentation.common.camera

import android.graphics.Rect
import android.util.Size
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
    var width = size.width * if (devSettings) 1f else 0.9f
    var height = width / ratio
    if (height > size.height * 0.8f) {
        height = size.height * 0.8f
        width = height * ratio
    }
    val left = ((size.width - width) / 2f).roundToInt()
    val top = ((size.height - height) / 2f).roundToInt()
    return Rect(left, top, left + width.roundToInt(), top + height.roundToInt())
}
