package com.gallerex.sdk.common.capture

/** Pixel rectangle of a capture frame; x and y are its top-left corner. */
data class FrameRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /**
     * x and y always equal left and top; there is no separate origin.
     */
    val x: Int get() = left
    val y: Int get() = top
}
