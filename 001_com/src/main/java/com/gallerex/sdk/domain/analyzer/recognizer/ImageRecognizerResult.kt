/*
 * Base for recognizer results; the state is a bare constructor parameter and is not stored here.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

abstract class ImageRecognizerResult(
	imageRecognizerState: ImageRecognizerState,
)
