/*
 * Runs selfie bitmap analysis through the use cases with the given recognizer, inside
 * coroutineScope.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.usecase.selfie.invoke
import kotlinx.coroutines.coroutineScope


internal suspend fun SelfieViewModel.RunSelfieAnalysis(
    analyzer: FrameRecognizer,
    bmp: Bitmap
) = coroutineScope {
    val analysisResult = selfieUseCases.analyzeSelfieBitmap(bmp, analyzer)
    // coroutineScope waits for the call and yields its result as it is.
    return@coroutineScope analysisResult
}
