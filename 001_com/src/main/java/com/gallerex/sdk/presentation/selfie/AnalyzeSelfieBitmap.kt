package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope makes the caller wait for any child work the analysis launches.
 */
private suspend fun SelfieViewModel.AnalyzeSelfieBitmap(
    analyzer: FrameRecognizer<EzResult>,
    bmp: Bitmap
) = coroutineScope {
    val analysisResult = selfieUseCases.analyzeSelfieBitmap(bmp, analyzer)
    return@coroutineScope analysisResult
}
