/*
 * Assembles a fresh SelfiePhotoStageUseCases bundle each time instance is invoked. Eight of its
 * fourteen use cases work through the value of repositoryDependency. PushSelfiePhotoUseCase
 * instead combines the image processor and analytics dependency values. UseCaseHelper,
 * BlurBitmapUseCase, CheckGreyScaledImageGlareUseCase, SelfieUseCase and
 * AnalyzeSelfieBitmapUseCase take no constructor arguments.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*
import com.gallerex.sdk.domain.usecase.selfie.*

/**
 * Builds the [SelfiePhotoStageUseCases] bundle for the selfie photo stage.
 */
internal object SelfieUseCasesFactory {

    // StageResultSaver and SdkResultUseCase are built here as new instances, separate from the
    // ones created by the other stage factories, even though they all wrap the same repository
    // holder.
    val instance: () -> SelfiePhotoStageUseCases = {
        val repo = repositoryDependency
        SelfiePhotoStageUseCases(
            selfieFrameUseCase = SelfieFrameUseCase(
                sdkResultRepository = repo.value,
            ),
            getSelfieResultPreviewBitmapUseCase = GetSelfieResultPreviewBitmapUseCase(
                sdkResultRepository = repo.value,
            ),
            selfieFaceUseCase = SelfieFaceUseCase(
                sdkResultRepository = repo.value,
            ),
            getSelfieDisplayBitmapUseCase = GetSelfieDisplayBitmapUseCase(
                sdkResultRepository = repo.value,
            ),
            pushSelfiePhotoUseCase = PushSelfiePhotoUseCase(
                selfiePhotoRepository = imageProcessorDependency.value,
                serviceDataRepository = analyticsDependency.value,
            ),
            stageResultSaver = StageResultSaver(
                sdkResultRepository = repo.value,
            ),
            sdkResultUseCase = SdkResultUseCase(
                sdkResultRepository = repo.value,
            ),
            useCaseHelper = UseCaseHelper(),
            blurBitmapUseCase = BlurBitmapUseCase(),
            checkGreyScaledImageGlareUseCase = CheckGreyScaledImageGlareUseCase(),
            selfieUseCase = SelfieUseCase(),
            analyzeSelfieBitmapUseCase = AnalyzeSelfieBitmapUseCase(),
            selfieUploadUseCase = SelfieUploadUseCase(
                sdkResultRepository = repo.value,
            ),
            getSelfieLivenessRecordUseCase = GetSelfieLivenessRecordUseCase(
                sdkResultRepository = repo.value,
            ),
        )
    }
}
