package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.video.GetSelfieVideoInstructions
import com.gallerex.sdk.domain.usecase.video.GetSelfieVideoResultUseCase
import com.gallerex.sdk.domain.usecase.video.ProvideSelfieVideoAnalyzerUseCase
import com.gallerex.sdk.domain.usecase.video.PushSelfieVideoUseCase
import com.gallerex.sdk.domain.usecase.video.PushVideoCompanionStillUseCase
import com.gallerex.sdk.domain.usecase.video.SetSelfieVideoResultUseCase

/**
 * Bundles the use cases required by the selfie Video stage of the flow.
 */
data class SelfieVideoStageUseCases(
    val getSelfieVideoInstructions: GetSelfieVideoInstructions,
    val setSelfieVideoResult: SetSelfieVideoResultUseCase,
    val getSelfieVideoResult: GetSelfieVideoResultUseCase,
    val pushSelfieVideo: PushSelfieVideoUseCase,
    val pushVideoCompanionStill: PushVideoCompanionStillUseCase,
    val updateResult: StageResultSaver,
    val setResultError: SdkResultUseCase,
    val provideSelfieVideoAnalyzer: ProvideSelfieVideoAnalyzerUseCase
)
