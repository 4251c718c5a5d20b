/*
 * Immutable outcome of one frame's analysis; its defaults are an empty target, no rects and
 * RetryState.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider

data class DocumentImageAnalyzingResult(
    val targetRect: Rect = Rect(),
    val resultRectList: List<Rect> = emptyList(),
    val recognizerState: RecognizerState = RetryState.INSTANCE,
    val bitmap: Bitmap? = null,
    val documentPresent: Boolean? = null,
) : StateProvider {
    /**
     * Callers read the state through StateProvider, and it always equals recognizerState.
     */
    override fun getState(): RecognizerState = recognizerState
}
