package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.BlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.CheckGreyScaledImageGlareUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.common.UseCaseHelper
import com.gallerex.sdk.domain.usecase.selfie.AnalyzeSelfieBitmapUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetSelfieDisplayBitmapUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetSelfieLivenessRecordUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetSelfieResultPreviewBitmapUseCase
import com.gallerex.sdk.domain.usecase.selfie.PushSelfiePhotoUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieFaceUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieFrameUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieUploadUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieUseCase

/**
 * Bundles the use cases required by the selfie photo stage of the flow.
 */

data class SelfiePhotoStageUseCases(

    //1 Show images in UI
    val setSelfieResultBitmap: SelfieFrameUseCase,
    val getSelfieResultPreviewBitmap: GetSelfieResultPreviewBitmapUseCase,
    val setSelfieDisplayBitmap: SelfieFaceUseCase,
    val getSelfieDisplayBitmap: GetSelfieDisplayBitmapUseCase,

    // 2. Updates Result
    val pushSelfiePhoto: PushSelfiePhotoUseCase,
    val updateResult: StageResultSaver,
    val setResultError: SdkResultUseCase,

    //for blurness and grayscaling
    val grayScaleBitmap: UseCaseHelper,
    val blurBitmap: BlurBitmapUseCase,
    val checkGreyScaledImageGlare: CheckGreyScaledImageGlareUseCase,

    //for analysis and liveness record
    val provideSelfiePhotoAnalyzer: SelfieUseCase,
    val analyzeSelfieBitmap: AnalyzeSelfieBitmapUseCase,
    val setSelfieLivenessRecord: SelfieUploadUseCase,
    val getSelfieLivenessRecord: GetSelfieLivenessRecordUseCase


)
