/*
 * Wraps a right-cheek landmark box so it can serve as a BoundedRecognizer.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightCheek(val rect: Rect) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
