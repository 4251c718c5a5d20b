/*
 * Assembles the selfie video stage's use cases on each call. The instruction lookup and the video
 * push use the selfie video repository. Four use cases are built on the SDK result repository. The
 * video analyzer takes no dependencies.
 */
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

internal object VideoUseCasesProvider : () -> SelfieVideoStageUseCases {
    override operator fun invoke(): SelfieVideoStageUseCases {
        // Both repositories come from RepositoryProvider's lazy holders through `.value` and an
        // `as` cast, which throws ClassCastException if a holder yields another type. The use-case
        // objects themselves are new on every invoke, so none of them is reused from an earlier
        // call.
        return SelfieVideoStageUseCases(
            getSelfieVideoInstructions = SelfieVideoUseCase(selfieVideoRepository = RepositoryProvider.lazySelfieVideoRepository.value as SelfieVideoRepository),
            setSelfieVideoResult = SdkResultStore(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            getSelfieVideoResult = SdkResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            pushSelfieVideo = SelfieVideoErrorUseCase(selfieVideoRepository = RepositoryProvider.lazySelfieVideoRepository.value as SelfieVideoRepository),
            updateResult = SaveStageResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            setResultError = SdkResultObserverUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            provideSelfieVideoAnalyzer = VideoUseCase()
        )
    }
}
