/*
 * Data holder that returns the given left-cheek Rect as its bounds.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class LeftCheek constructor(
    private val rect: Rect
) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
