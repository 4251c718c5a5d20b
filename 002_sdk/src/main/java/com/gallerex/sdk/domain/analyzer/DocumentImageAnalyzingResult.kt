/*
 * Carries a combined frame result: the target rectangle, the found rectangles, the merged state,
 * an optional bitmap and the presence flag; the state defaults to ExposureIssue.Default.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.ExposureIssue
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionResult
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerIssue

data class DocumentImageAnalyzingResult(
    val targetRect: Rect = Rect(),
    val resultRectList: List<Rect> = listOf(),
    val recognizerState: RecognizerIssue = ExposureIssue.Default,
    val bitmap: Bitmap? = null,
    val documentPresent: Boolean? = null,
) : RecognitionResult
