/*
 * Starts video capture by building request metadata from the current session id and device info.
 * It then collects the capture use case's flow into a DefaultVideoCaptureCallbackProvider bound to
 * the view model.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.AppDependencies

internal suspend fun startVideoCapture(viewModel: VideoCaptureViewModel) {
    val captureUseCase = AppDependencies.videoUseCases.videoCaptureUseCase
    val generation = VideoCaptureViewModel.generation
    val sessionId = AppDependencies.commonUseCases.sessionUseCase()
    val deviceInfo = AppDependencies.commonUseCases.deviceInfoUseCase()
    val flow = captureUseCase(
        requestMetadata = RequestMetadata(
            userAgent = "mobile",
            sessionId = sessionId,
            sdk = "cc_android_sdk",
            version = "1.5.7.328",
            usage = "live",
            cameraId = "Front Camera",
            deviceInfo = deviceInfo
        )
    )

    // collect suspends until the flow ends or the coroutine is cancelled, which is how cancelling
    // workContext's children stops a capture.
    flow.collect(DefaultVideoCaptureCallbackProvider(viewModel))
}
