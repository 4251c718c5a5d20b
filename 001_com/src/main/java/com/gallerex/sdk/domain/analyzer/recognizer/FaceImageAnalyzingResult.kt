/*
 * Pairs a list of detected face parts with the recognizer state.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

data class FaceImageAnalyzingResult(
	val facePartList: List<FaceFeature>,
	val imageRecognizerState: ImageRecognizerState
	): ImageRecognizerResult(imageRecognizerState)
