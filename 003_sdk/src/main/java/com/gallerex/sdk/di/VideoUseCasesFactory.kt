/*
 * Assembles a fresh SelfieVideoUseCases bundle each time instance is invoked. The value of
 * scannerDependency serves as the selfie video repository both for fetching instructions and for
 * pushing the video. Setting and getting the video result, stage saving and SDK result access go
 * through the value of repositoryDependency. PushSelfieVideoUseCase also receives the analytics
 * dependency value and SessionTimeoutProvider.instance, a function that reads the current session
 * timeout and yields -1 when none is set.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*
import com.gallerex.sdk.domain.usecase.video.*

/**
 * Builds the [SelfieVideoUseCases] bundle for the selfie video stage.
 */
internal object VideoUseCasesFactory {

    val instance: () -> SelfieVideoUseCases = {
        val scanner = scannerDependency
        val repo = repositoryDependency

        SelfieVideoUseCases(
            getSelfieVideoInstructions = GetSelfieVideoInstructions(
                selfieVideoRepository = scanner.value,
            ),
            setSelfieVideoResultUseCase = SetSelfieVideoResultUseCase(
                sdkResultRepository = repo.value,
            ),
            getSelfieVideoResultUseCase = GetSelfieVideoResultUseCase(
                sdkResultRepository = repo.value,
            ),
            pushSelfieVideoUseCase = PushSelfieVideoUseCase(
                selfieVideoRepository = scanner.value,
                serviceDataRepository = analyticsDependency.value,
                sessionTimeoutProvider = SessionTimeoutProvider.instance,
            ),
            pushVideoCompanionStillUseCase = PushVideoCompanionStillUseCase(
                selfiePhotoRepository = imageProcessorDependency.value,
            ),
            stageResultSaver = StageResultSaver(
                sdkResultRepository = repo.value,
            ),
            sdkResultUseCase = SdkResultUseCase(
                sdkResultRepository = repo.value,
            ),
            provideSelfieVideoAnalyzerUseCase = ProvideSelfieVideoAnalyzerUseCase(),
        )
    }
}
