/*
 * Uploads the recorded selfie video. Without initial data it returns without uploading. Otherwise
 * it calls the pushSelfieVideo use case with the file, upload URL, video id, challenge transition
 * times and request metadata, then collects the returned flow into an UploadStateCollector,
 * suspending until the flow completes.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.DependencyContainer

class UploadVideoEffect(
    private val viewModel: VideoEntryViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        val initialData = viewModel.initialData ?: return

        val pushSelfieVideo = DependencyContainer.videoUseCases.value.pushSelfieVideo
        // Only the second element of each challenge time pair is sent, converted to Long.
        val uploadFlow = pushSelfieVideo(
            selfieVideoFileUri = initialData.videoFileUri,
            selfieVideoUploadUri = initialData.videoUploadUrl,
            videoId = initialData.videoChallengeVideoId,
            transitionChallengesAt =
                initialData.challengesTimeList.map { it.second.toLong() },
            requestMetadata = with(DependencyContainer.groupedUseCases.value) {
                RequestMetadata(
                    deviceIp = ipAddressGetter(),
                    captureMethodVideo = "live",
                    captureMode = "Front Camera",
                    deviceIntelligence = deviceIntelligenceGetter(),
                    isPortraitMode = initialData.isSourcePortrait
                )
            }
        )

        uploadFlow.collect(
            UploadStateCollector(viewModel, activity)
        )
    }
}
