/*
 * Assembles the selfie photo stage's use cases on each call. Four of them are built on the value
 * of lazySdkResultRepository cast to SdkResultRepository. The photo upload combines the selfie
 * photo repository with the document count source. The five image-processing and analysis use
 * cases take no arguments and are created fresh each time.
 */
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
import com.gallerex.sdk.domain.usecase.document.SaveSdkResultUseCase

internal object SelfieUseCasesProvider : () -> SelfiePhotoStageUseCases {
    override operator fun invoke(): SelfiePhotoStageUseCases {
        // PushSelfiePhotoUseCase gets its second argument by position after a named one, so that
        // argument binds to whichever parameter comes second in its constructor. Each `as` cast
        // throws ClassCastException if a holder yields another type.
        return SelfiePhotoStageUseCases(
            setSelfieResultBitmap = SaveSdkResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            getSelfieResultPreviewBitmap = GetSelfieResultPreviewBitmapUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            pushSelfiePhoto = PushSelfiePhotoUseCase(
                selfiePhotoRepository = RepositoryProvider.lazySelfiePhotoRepository.value as SelfiePhotoRepository,
                RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            updateResult = SaveStageResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            setResultError = SdkResultObserverUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            grayScaleBitmap = GrayScaleBitmapUseCase(),
            blurBitmap = BlurBitmapUseCase(),
            checkGreyScaledImageGlare = CheckGreyScaledImageGlareUseCase(),
            provideSelfiePhotoAnalyzer = SelfieSessionUseCase(),
            analyzeSelfieBitmap = SelfieUseCase(),
        )
    }
}
