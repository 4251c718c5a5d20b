package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

/**
 * Document text result wrapper
 * @property [resultRectList] contains text coordinates
 * @property [imageRecognizerState] contains information about the document according to the real-time analyze
 */
data class DocumentRegularTextRecognizerResult constructor(
    val resultRectList: List<Rect>,
    val imageRecognizerState: RecognizerState
) : RecognizerResult(imageRecognizerState = imageRecognizerState)
