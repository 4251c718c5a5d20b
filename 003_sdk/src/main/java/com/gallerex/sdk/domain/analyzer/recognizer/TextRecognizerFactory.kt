/*
 * A function object that builds a new ML Kit Latin-script text recognizer with default options on
 * every call.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class TextRecognizerFactory : () -> TextRecognizer {
    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val INSTANCE = TextRecognizerFactory()
    }

    override fun invoke(): TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
}
