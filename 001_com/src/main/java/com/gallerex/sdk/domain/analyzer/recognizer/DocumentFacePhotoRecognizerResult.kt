/*
 * Pairs a rectangle with a recognizer state, which is handed to ImageRecognizerResult.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class DocumentFacePhotoRecognizerResult(
    val resultRect: Rect,
    val imageRecognizerState: ImageRecognizerState
) : ImageRecognizerResult(imageRecognizerState)
