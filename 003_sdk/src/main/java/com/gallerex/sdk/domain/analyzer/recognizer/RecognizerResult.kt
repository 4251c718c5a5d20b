package com.gallerex.sdk.domain.analyzer.recognizer

/**
 * Result of real-time analysis process of [InputImage]
 */
abstract class RecognizerResult constructor(
    imageRecognizerState: RecognizerState
)
