/*
 * Decides which analysis result to report for a captured selfie frame. It resizes the bitmap and
 * analyzes it. Only when that first result is present, neither accepted nor incomplete, and the
 * low-end device flag is not loading does it blur the resized image and analyze it again to choose
 * the reported state. Each heavy step runs on Dispatchers.Default, and each branch ends in exactly
 * one onAnalysedFrame call.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.SelfiePhotoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.isAccepted
import com.gallerex.sdk.domain.analyzer.recognizer.isIncomplete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SelfieViewModel.saveCapturedImageCoroutine(
    bitmap: Bitmap,
) {
    // One analyzer is obtained here and shared by both analysis passes below.
    val analyzer =
        withContext(Dispatchers.Default) {
            runAnalysisCoroutine()
        }
    val resized =
        withContext(Dispatchers.Default) {
            resizeBitmapCoroutine(bitmap = bitmap)
        }
    val analysed =
        withContext(Dispatchers.Default) {
            analyzeFrameCoroutineAlt(
                viewModel = this@saveCapturedImageCoroutine,
                analyzer = analyzer,
                bitmap = resized,
            )
        }
    // A missing or accepted first result is reported as NoDocumentState instead of being passed
    // through.
    if (
        analysed == null ||
        analysed.recognizerState.isAccepted()
    ) {
        onAnalysedFrame(
            SelfiePhotoAnalyzingResult(
                recognizerState = NoDocumentState.INSTANCE,
            ),
        )
        return
    }
    if (analysed.recognizerState.isIncomplete()) {
        onAnalysedFrame(
            analyzingResult = analysed,
        )
        return
    }
    // While this flag is loading, the blur pass is skipped and the first result is reported.
    if (DependencyContainer.globalUseCases.lowEndDeviceGetter.loading) {
        onAnalysedFrame(
            analyzingResult = analysed,
        )
        return
    }
    val blurred =
        withContext(Dispatchers.Default) {
            blurBitmapCoroutine(bitmap = resized)
        }
    val secondResult =
        withContext(Dispatchers.Default) {
            analyzeFrameCoroutine(
                viewModel = this@saveCapturedImageCoroutine,
                analyzer = analyzer,
                bitmap = blurred,
            )
        }
    // A blurred frame that comes back incomplete and not accepted is reported as ReadyState, and
    // any other second result falls through.
    if (
        !secondResult.recognizerState.isAccepted() &&
        secondResult.recognizerState.isIncomplete()
    ) {
        onAnalysedFrame(
            analyzingResult =
                SelfiePhotoAnalyzingResult(
                    recognizerState = ReadyState.INSTANCE,
                ),
        )
        return
    }
    onAnalysedFrame(
        analyzingResult = analysed,
    )
}
