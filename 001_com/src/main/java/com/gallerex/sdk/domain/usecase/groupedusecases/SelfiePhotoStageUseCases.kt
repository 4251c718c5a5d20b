/*
 * Groups the ten use cases of the selfie photo stage into one immutable internal holder. It only
 * holds references and runs no logic, so callers reach each step through its property.
 * SaveStageResultUseCase and SdkResultObserverUseCase also appear in the video-stage group under
 * the same property names.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.BlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.CheckGreyScaledImageGlareUseCase
import com.gallerex.sdk.domain.usecase.common.GrayScaleBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetSelfieResultPreviewBitmapUseCase
import com.gallerex.sdk.domain.usecase.selfie.PushSelfiePhotoUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieSessionUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieUseCase
import com.gallerex.sdk.domain.usecase.document.SaveSdkResultUseCase

/**
 * As a data class, its equals, hashCode and copy cover all ten properties. Its componentN
 * functions follow declaration order, so reordering the parameters changes what positional
 * construction and destructuring yield.
 */
internal data class SelfiePhotoStageUseCases(
    val setSelfieResultBitmap: SaveSdkResultUseCase,
    val getSelfieResultPreviewBitmap: GetSelfieResultPreviewBitmapUseCase,
    val pushSelfiePhoto: PushSelfiePhotoUseCase,
    val updateResult: SaveStageResultUseCase,
    val setResultError: SdkResultObserverUseCase,
    val grayScaleBitmap: GrayScaleBitmapUseCase,
    val blurBitmap: BlurBitmapUseCase,
    val checkGreyScaledImageGlare: CheckGreyScaledImageGlareUseCase,
    val provideSelfiePhotoAnalyzer: SelfieSessionUseCase,
    val analyzeSelfieBitmap: SelfieUseCase,
)
