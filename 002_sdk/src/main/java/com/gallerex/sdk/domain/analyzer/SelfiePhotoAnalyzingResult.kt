/*
 * Holds a selfie result: the target rectangle, the detected face points, the recognizer state and
 * an optional bitmap; without arguments the state is ExposureIssue.Default and the lists are
 * empty.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.ExposureIssue
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionResult
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerIssue

data class SelfiePhotoAnalyzingResult(
    val targetRect: Rect = Rect(),
    val facePartsList: List<FacePoint> = listOf(),
    val recognizerState: RecognizerIssue = ExposureIssue.Default,
    val bitmap: Bitmap? = null
) : RecognitionResult
