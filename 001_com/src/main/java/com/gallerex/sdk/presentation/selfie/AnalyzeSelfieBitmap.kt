/*
 * Passes a bitmap and recognizer to the selfie use cases' analysis within a coroutine scope.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.usecase.selfie.invoke
import kotlinx.coroutines.coroutineScope


internal suspend fun SelfieViewModel.AnalyzeSelfieBitmap(
    analyzer: FrameRecognizer,
    bmp: Bitmap
) = coroutineScope {
    val analysisResult = selfieUseCases.analyzeSelfieBitmap(bmp, analyzer)
    // The scope returns this analysis result unchanged to the caller.
    return@coroutineScope analysisResult
}
