/*
 * Immutable result of one frame's analysis, which exposes its recognizer state through
 * StateProvider.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider

data class SelfiePhotoAnalyzingResult(
    val targetRect: Rect,
    val facePartsList: List<FacePart>,
    val recognizerState: RecognizerState,
    val bitmap: Bitmap? = null
) : StateProvider {
    /**
     * Builds a placeholder result with an empty Rect, no face parts and no bitmap, with RetryState
     * as the default state.
     */
    constructor(recognizerState: RecognizerState = RetryState.INSTANCE) : this(Rect(), emptyList(), recognizerState)

    override fun getState(): RecognizerState = recognizerState
}
