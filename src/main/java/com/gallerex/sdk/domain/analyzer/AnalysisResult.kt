package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.FaceFeature
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

/** Result of analysing one document frame: crop rect, boxes found and the recognizer state. */
data class AnalysisResult(
    val targetRect: Rect = Rect(),
    val resultRect: List<Rect> = emptyList(),
    val state: ImageRecognizerState = DetectionStateReady,
    val bitmap: Bitmap? = null,
) : ImageAnalyzingResult {
    /**
     * Same value as state. Equality and copy use only the constructor property, state.
     */
    override val recognizerState: ImageRecognizerState get() = state

    /**
     * Replaces only the state. The copy shares the same bitmap and rects, so they are not
     * duplicated.
     */
    fun withFlag(flag: ImageRecognizerState): AnalysisResult = copy(state = flag)
}

/** Result of analysing one selfie frame. */
data class FrameAnalysisResult(
    override val recognizerState: ImageRecognizerState = DetectionStateReady,
    val targetRect: Rect = Rect(),
    val recognizedParts: List<FaceFeature> = emptyList(),
    val bitmap: Bitmap? = null,
) : ImageAnalyzingResult {
    /**
     * The reverse of AnalysisResult: here the constructor stores recognizerState, and state only
     * reads it.
     */
    val state: ImageRecognizerState get() = recognizerState
}

typealias ImageAnalyzingResult = com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
typealias PhotoIdAnalyzingResult = AnalysisResult
/**
 * These aliases name just two types. AnalysisResult2 is the selfie FrameAnalysisResult, not
 * AnalysisResult.
 */
typealias AnalyzerResult = AnalysisResult
typealias AnalysisResult2 = FrameAnalysisResult
typealias SelfieImageAnalyzingResult = FrameAnalysisResult
typealias ImageRecognizerResult = com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerResult
typealias SelfiePhotoAnalyzingResult = FrameAnalysisResult
