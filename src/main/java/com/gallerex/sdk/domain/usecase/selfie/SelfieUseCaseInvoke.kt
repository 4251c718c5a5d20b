package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.FrameAnalysisResult
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.google.mlkit.vision.common.InputImage

/** Runs [analyzer] over the whole of a still selfie [bitmap]. */
suspend operator fun SelfieUseCase.invoke(bitmap: Bitmap, analyzer: FrameRecognizer): FrameAnalysisResult {
    val size = Size(bitmap.width, bitmap.height)
    val result = analyzer.analyze(InputImage.fromBitmap(bitmap, 0), Rect(0, 0, bitmap.width, bitmap.height), size, size)
    return result as? FrameAnalysisResult ?: FrameAnalysisResult(result.recognizerState, bitmap = bitmap)
}

/** The captured selfie kept in the session repository, or null before a capture. */
operator fun GetSelfieResultPreviewBitmapUseCase.invoke(): Bitmap? =
    (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).selfieBitmap
