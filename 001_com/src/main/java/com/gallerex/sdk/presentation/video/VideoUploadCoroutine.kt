/*
 * Starts the selfie-video upload by building an upload flow from the cached record. It collects
 * that flow with VideoUploadCollector, which turns each emission into view-model state.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.video.UploadMediaFlow


class VideoUploadCoroutine(
    private val viewModel: SelfieVideoViewModel2,
    private val activity: Activity?
) {
    suspend fun run() {
        // With no cached record nothing is uploaded and the state stays as it is.
        val record = viewModel.videoRecord ?: return
        val useCase = UseCaseProvider.getUseCase.value.pushSelfieVideo
        val flow = UploadMediaFlow(
            useCase,
            videoUri = record.videoFileUri,
            thumbnailUri = record.videoUploadUrl
        )
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(VideoUploadCollector(viewModel, activity))
    }
}
