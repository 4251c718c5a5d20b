package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.FrameAnalysisResult
import com.gallerex.sdk.domain.analyzer.FrameRecognizer

/** Runs [analyzer] over the whole of a still selfie [bitmap]. */
suspend operator fun SelfieUseCase.invoke(bitmap: Bitmap, analyzer: FrameRecognizer): FrameAnalysisResult {
    val result = SelfieAnalysisUseCase(bitmap, analyzer).analyzeBitmap()
    // A FrameAnalysisResult passes through; any other result is rebuilt from its recognizer state
    // and the input bitmap.
    return result as? FrameAnalysisResult ?: FrameAnalysisResult(result.recognizerState, bitmap = bitmap)
}

/** The captured selfie kept in the session repository, or null before a capture. */
operator fun GetSelfieResultPreviewBitmapUseCase.invoke(): Bitmap? =
    (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).selfieBitmap
