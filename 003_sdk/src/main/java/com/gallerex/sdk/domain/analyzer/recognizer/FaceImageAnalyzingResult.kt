package com.gallerex.sdk.domain.analyzer.recognizer

/**
 * Face analysis recognizer result wrapper
 * @property [facePartList] which contains elements of face
 * @property [imageRecognizerState] which contains information about face according to the real-time analyze
 */
data class FaceImageAnalyzingResult constructor(
    val facePartList: List<BoundedRecognizer>,
    val imageRecognizerState: RecognizerState
) : RecognizerResult(imageRecognizerState)
