/*
 * Groups the seven use cases of the selfie video stage into one immutable internal holder that
 * callers receive as a single dependency.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.video.SdkResultStore
import com.gallerex.sdk.domain.usecase.video.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.video.SelfieVideoErrorUseCase
import com.gallerex.sdk.domain.usecase.video.SelfieVideoUseCase
import com.gallerex.sdk.domain.usecase.video.VideoUseCase

/**
 * updateResult and setResultError share their types and names with the photo-stage group, so both
 * groups can be built from the same instances. Positional construction and destructuring follow
 * this parameter order.
 */
internal data class SelfieVideoStageUseCases(
    val getSelfieVideoInstructions: SelfieVideoUseCase,
    val setSelfieVideoResult: SdkResultStore,
    val getSelfieVideoResult: SdkResultUseCase,
    val pushSelfieVideo: SelfieVideoErrorUseCase,
    val updateResult: SaveStageResultUseCase,
    val setResultError: SdkResultObserverUseCase,
    val provideSelfieVideoAnalyzer: VideoUseCase,
)
