package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.parseNavData

/** Reads the screen modes from the stage: (ML-assisted selfie mode, live recording mode). */
interface SelfieVideoUseCaseExtension {
    suspend fun SelfieVideoViewModel.isSelfieMode(): Pair<Boolean, Boolean> {
        // Runs before mlAssistantEnabled is read below.
        checkMlAssistant()
        val stage = (savedStateHandle.parseNavData(SelfieVideoStageNavigationData.serializer()) as SelfieVideoStageNavigationData).selfieVideo
        // A null useLiveCaptureOnly counts as false; only an explicit true turns on live-only
        // recording.
        return mlAssistantEnabled to (stage.useLiveCaptureOnly == true)
    }
}
