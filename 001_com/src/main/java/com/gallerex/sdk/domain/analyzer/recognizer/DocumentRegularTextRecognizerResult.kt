/*
 * Bundles a text pass's scaled boxes, with the union box last, and its state.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

internal data class DocumentRegularTextRecognizerResult(
	val resultRectList: List<Rect>,
	val imageRecognizerState: ImageRecognizerState
): ImageRecognizerResult(imageRecognizerState )
