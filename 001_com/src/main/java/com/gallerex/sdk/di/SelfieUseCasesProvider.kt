package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository
import com.gallerex.sdk.domain.usecase.common.BlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.CheckGreyScaledImageGlareUseCase
import com.gallerex.sdk.domain.usecase.common.GrayScaleBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfiePhotoStageUseCases
import com.gallerex.sdk.domain.usecase.selfie.GetSelfieResultPreviewBitmapUseCase
import com.gallerex.sdk.domain.usecase.selfie.PushSelfiePhotoUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieSessionUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieUseCase
import com.gallerex.sdk.domain.usecase.selfie.SelfieUseCase2

/**
 * Returns a new SelfiePhotoStageUseCases per call. Bitmap processing use cases take no repository
 * and hold nothing shared.
 */
internal object SelfieUseCasesProvider : () -> Any {
    override operator fun invoke(): Any {
        // The last argument is passed by position, so it must stay in the constructor's final
        // parameter slot; reordering parameters would change which use case it binds to.
        return SelfiePhotoStageUseCases(
            selfieUseCase = SelfieUseCase2(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            bitmapUsecase = GetSelfieResultPreviewBitmapUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            pushSelfiePhotoUseCase = PushSelfiePhotoUseCase(
                repository = RepositoryProvider.lazySelfiePhotoRepository.value as SelfiePhotoRepository,
                RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            saveStageResultUseCase = SaveStageResultUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            sdkResultObserverUseCase = SdkResultObserverUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            grayScaleBitmapUseCase = GrayScaleBitmapUseCase(),
            blurBitmapUseCase = BlurBitmapUseCase(),
            checkGreyScaledImageGlareUseCase = CheckGreyScaledImageGlareUseCase(),
            selfieSessionUseCase = SelfieSessionUseCase(),
            SelfieUseCase(),
        )
    }
}
