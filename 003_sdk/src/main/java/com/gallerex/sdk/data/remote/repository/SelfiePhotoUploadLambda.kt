package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.capture.face.TransportedChallenge
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.request.UploadSelfiePhotoRequestBodyApiModel
import com.gallerex.sdk.data.remote.model.request.toApiModel
import com.gallerex.sdk.domain.model.SelfieInput

/**
 * Uploads a selfie photo.
 *
 * @param selfieInput The selfie input.
 * @param isRetake Whether this upload is a retake.
 * @param requestParams SDK request metadata.
 * @param faceCapture The face capture challenge, if any.
 * @return The uploaded photo ID.
 */
internal suspend fun uploadSelfiePhoto(
    repository: SelfiePhotoRepository,
    selfieInput: SelfieInput,
    isRetake: Boolean,
    requestParams: RequestMetadata,
    faceCapture: TransportedChallenge?
): String {
    // Returns the server-assigned photo ID from the response.
    val api = repository.selfiePhotoApi
    val activeChallenge = faceCapture?.toApiModel()
    val response = api.postSelfiePhoto(
        UploadSelfiePhotoRequestBodyApiModel(
            data = selfieInput.sessionId,
            performLivenessCheck = !isRetake,
            requestParams = requestParams,
            activeChallenge = activeChallenge,
            activeChallengePassed = activeChallenge?.passed
        )
    )
    return response.id
}
