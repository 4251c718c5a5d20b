/*
 * Hands one frame bitmap and an analyzer to the selfie photo stage analysis use case from
 * DependencyContainer and suspends until that use case returns its result.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer

internal suspend inline fun analyzeFrameCoroutine(
    viewModel: SelfieViewModel,
    analyzer: ImageAnalyzer,
    bitmap: Bitmap,
) =
    DependencyContainer.selfiePhotoStageUseCases
        .analyzeSelfieBitmap
        .selfieAnalysisCoroutine(
            bitmap = bitmap,
            analyzer = analyzer,
        )
