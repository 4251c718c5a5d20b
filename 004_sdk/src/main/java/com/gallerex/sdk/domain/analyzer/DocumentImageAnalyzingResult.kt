/*
 * Carries the result of analyzing a document image: a target rectangle, result rectangles,
 * recognizer state and an optional bitmap.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.DefaultRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState

/**
 * Every field has a default, so DocumentImageAnalyzingResult() gives an empty Rect, no rectangles,
 * DefaultRecognizerState and a null bitmap.
 */
data class DocumentImageAnalyzingResult(
    val targetRect: Rect = Rect(),
    val resultRectList: List<Rect> = emptyList(),
    override val recognizerState: RecognizerState = DefaultRecognizerState,
    val bitmap: Bitmap? = null,
) : AnalyzingResult
