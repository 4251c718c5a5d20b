/*
 * Chooses the frame recognizer for a capture step. With detection off it returns an
 * EmptyImageAnalyzer holding a default AnalysisResult. Otherwise it returns a SimpleImageAnalyzer,
 * enabled for passports, for driving licence fronts, or when the scheme has faceOnFront.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.EmptyImageAnalyzer
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.analyzer.SimpleImageAnalyzer
import com.gallerex.sdk.domain.model.SupportedDocumentScheme

object AnalyzerFactory {
    fun createAnalyzer(
        documentType: DocumentKind,
        supportedDocumentScheme: SupportedDocumentScheme,
        isDetectionEnabled: Boolean,
        isThresholdEnabled: Boolean,
        isFront: Boolean?
    ): FrameRecognizer {
        return if (isDetectionEnabled) {
            // Document recognizer
            val isEnabled =
                documentType == DocumentKind.PASSPORT
                        || (documentType == DocumentKind.DRIVING_LICENSE && isFront == true)
                        || supportedDocumentScheme.faceOnFront == true
            // The threshold is 10 only when isFront is true; false or null gives 3, and disabled
            // thresholds give 0. For example, isThresholdEnabled=true with isFront=null yields 3.
            val threshold = if (isThresholdEnabled) {
                if (isFront == true) 10 else 3
            } else {
                0
            }

            SimpleImageAnalyzer(isEnabled = isEnabled, threshold = threshold)
        } else {
            // No detection
            EmptyImageAnalyzer(AnalysisResult())
        }
    }
}
