/*
 * Wraps a landmark box of any type that FaceRecognizer does not map.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class Unimportant(val rect: Rect) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
