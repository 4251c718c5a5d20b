package com.gallerex.sdk.presentation.video

import android.app.Activity
import com.gallerex.sdk.di.UseCaseProvider

class VideoUploadCoroutine(
    private val viewModel: SelfieVideoViewModel2,
    private val activity: Activity?
) {
    suspend fun run() {
        // Without a cached video record nothing is uploaded and no state changes.
        val record = viewModel.videoRecord ?: return
        val useCase = UseCaseProvider.getUseCase.pushSelfieVideo
        val flow = useCase(
            selfieVideoFileUri = record.videoFileUri,
            selfieVideoUploadUri = record.videoUploadUrl
        )
        // Every emission of the upload flow is handled by the collector, which also updates the
        // screen state.
        flow.collect(VideoUploadCollector(viewModel, activity))
    }
}
