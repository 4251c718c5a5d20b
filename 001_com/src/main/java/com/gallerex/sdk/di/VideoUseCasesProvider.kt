package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SelfieVideoRepository
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfieVideoStageUseCases
import com.gallerex.sdk.domain.usecase.video.SdkResultStore
import com.gallerex.sdk.domain.usecase.video.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.video.SelfieVideoErrorUseCase
import com.gallerex.sdk.domain.usecase.video.SelfieVideoUseCase
import com.gallerex.sdk.domain.usecase.video.VideoUseCase

/**
 * Each call builds a new SelfieVideoStageUseCases; video use cases share the lazily created
 * SelfieVideoRepository and result use cases the shared SdkResultRepository.
 */
internal object VideoUseCasesProvider : () -> Any {
    override operator fun invoke(): Any {
        // VideoUseCase is passed by position, so it must stay last and match the constructor's
        // final parameter.
        return SelfieVideoStageUseCases(
            videoUseCase = SelfieVideoUseCase(repository = RepositoryProvider.lazySelfieVideoRepository.value as SelfieVideoRepository),
            sdkResultStore = SdkResultStore(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            sdkResultUseCase = SdkResultUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            selfieVideoErrorUseCase = SelfieVideoErrorUseCase(repository = RepositoryProvider.lazySelfieVideoRepository.value as SelfieVideoRepository),
            saveStageResultUseCase = SaveStageResultUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            sdkResultObserverUseCase = SdkResultObserverUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            VideoUseCase()
        )
    }
}
