package com.gallerex.sdk.domain.usecase.document

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.FrameRecognizer

/** Runs [analyzer] over the whole of a still document [bitmap] (a picked file or a capture). */
suspend operator fun DocumentUseCase.invoke(bitmap: Bitmap, analyzer: FrameRecognizer): AnalysisResult {
    // The cast throws ClassCastException if the flow yields another result type.
    val result = BitmapAnalysisFlow(bitmap, analyzer)() as com.gallerex.sdk.domain.analyzer.ImageAnalyzingResult
    // An AnalysisResult is kept as is; otherwise the recognizer state is wrapped with the analysed
    // bitmap.
    return result as? AnalysisResult ?: AnalysisResult(state = result.recognizerState, bitmap = bitmap)
}
