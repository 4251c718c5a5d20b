package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.domain.model.SelfieChallenge

/**
 * Uploads the video's challenge data.
 *
 * @param sessionId The videos session ID.
 * @param challenges The challenges to submit.
 * @param request SDK request metadata.
 */
internal suspend fun uploadVideoChallenges(
    repository: SelfieVideoRepository,
    sessionId: String,
    challenges: ArrayList<SelfieChallenge>,
    request: RequestMetadata
) {
    val api = repository.selfieVideoApi
    // The challenges are sent together under the session ID from the created video.
    api.submitItems(sessionId, challenges, request)
}
