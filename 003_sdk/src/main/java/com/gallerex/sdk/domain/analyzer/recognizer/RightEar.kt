/*
 * Wraps a right-ear landmark box so it can serve as a BoundedRecognizer.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightEar(val rect: Rect) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
