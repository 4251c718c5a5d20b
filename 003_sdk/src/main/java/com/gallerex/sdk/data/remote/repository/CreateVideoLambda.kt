package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.domain.model.SelfieInstructions

/**
 * Creates a video to be captured.
 *
 * @param request SDK request metadata.
 * @return Video instructions to capture.
 */
internal suspend fun createVideo(
    repository: SelfieVideoRepository,
    request: RequestMetadata
): SelfieInstructions {
    // The response is mapped to instructions, so its upload link and challenges drive the capture
    // that follows.
    val api = repository.selfieVideoApi
    val response = api.createVideoCall(request)
    return repository.toVideoModel(response)
}
