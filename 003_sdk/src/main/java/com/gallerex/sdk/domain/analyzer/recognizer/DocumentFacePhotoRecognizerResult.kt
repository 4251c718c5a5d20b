/*
 * Pairs a result rectangle with a recognizer state, and passes the state on to RecognizerResult.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

internal data class DocumentFacePhotoRecognizerResult(
    val resultRect: Rect,
    val imageRecognizerState: RecognizerState
) : RecognizerResult(imageRecognizerState)
