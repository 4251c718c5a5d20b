/*
 * Runs the first, unblurred analysis pass in saveCapturedImageCoroutine by passing the bitmap and
 * analyzer to the same analyzeSelfieBitmap use case.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer

internal suspend inline fun analyzeFrameCoroutineAlt(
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
