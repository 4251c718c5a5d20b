/*
 * Wraps the right-eye box that FaceRecognizer uses in its eye-level check.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightEye(val rect: Rect) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
