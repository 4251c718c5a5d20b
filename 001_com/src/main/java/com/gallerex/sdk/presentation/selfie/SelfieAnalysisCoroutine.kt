/*
 * Checks a selfie bitmap with a face recognizer on the Default dispatcher and shows a quality
 * result. A first pass on the bitmap as given ends early when its state is known and not in
 * readyStates. Otherwise an ARGB copy is analysed too, and a non-ready state there is shown as
 * BlurryImageResult. The first result is shown only when both passes look ready.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.AnalysisResult2
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.BlurryImageResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * States treated as usable; any other state counts as a failed check.
 */
private val readyStates = setOf(
    DetectionStateReady,
    DetectionStateCaptured,
    AlignedState,
    DetectionStateDone,
)

internal suspend fun SelfieViewModel.SelfieAnalysisCoroutine(bitmap: Bitmap) {
    val frameRecognizer = withContext(Dispatchers.Default) {
        provideFrameRecognizer()
    }

    val analysisResult = withContext(Dispatchers.Default) {
        RunSelfieAnalysis(frameRecognizer, bitmap)
    }

    val firstState =
        analysisResult?.state

    // A known state outside the ready set is shown right away; otherwise the bitmap is checked again
    if (analysisResult != null && firstState != null && firstState !in readyStates) {
        SelfieViewModel.retryCount
        showResult(analysisResult)
        return
    }

    val argbBitmap = withContext(Dispatchers.Default) {
        ConvertBitmapArgb(bitmap)
    }

    val argbResult = withContext(Dispatchers.Default) {
        AnalyzeSelfieBitmap(frameRecognizer, argbBitmap)

    }

    val argbState = argbResult.state
    if (argbState !in readyStates) {
        SelfieViewModel.retryCount
        showResult(
            AnalysisResult2(
                BlurryImageResult
            )
        )
        return
    }
    // With a null first result and a ready ARGB pass, nothing is shown.
    if (analysisResult != null) {
        SelfieViewModel.retryCount
        showResult(analysisResult)
    }
}
