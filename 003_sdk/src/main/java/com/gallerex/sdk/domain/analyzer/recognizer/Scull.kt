/*
 * Wraps the face bounding box that FaceRecognizer uses to check size and placement.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class Scull(val rect: Rect) : BoundedRecognizer() {
    override fun getBounds(): Rect = rect
}
