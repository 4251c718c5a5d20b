/*
 * Carries one frame's outcome for the selfie video flow: the target rectangle, detected face
 * parts, recognizer state, and an optional challenge, next-challenge flag and bitmap. Every field
 * has a default, so an empty instance reports DetectionStateCaptured.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.domain.model.Challenge

data class SelfieVideoAnalyzingResult(
    val targetRect: Rect = Rect(),
    val facePartsList: List<Any> = listOf(),
    val isMlAssistantAvailable: Boolean = false,
    override val recognizerState: ImageRecognizerState = DetectionStateCaptured,
    val currentChallenge: Challenge? = null,
    val hasNextChallenge: Boolean = false,
    val bitmap: Bitmap? = null
) : ImageAnalyzingResult
