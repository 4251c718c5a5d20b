/*
 * Uploads an extra face photo through the repository's photo API with the liveness check turned
 * off and returns the id from the response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.request.UploadSelfiePhotoRequestBodyApiModel
import com.gallerex.sdk.data.remote.model.request.toApiModel
import com.gallerex.sdk.domain.model.ExtraPhotoInput
import com.gallerex.sdk.domain.model.SelfieInput

/**
 * Uploads an extra photo.
 */
internal suspend fun uploadExtraPhoto(
    repository: SelfiePhotoRepository,
    selfieInput: SelfieInput,
    requestParams: RequestMetadata,
    extraPhotoInput: ExtraPhotoInput
): String {
    val api = repository.selfiePhotoApi
    // The body carries the session ID as data, a fixed face_extra_photo purpose and the extra
    // photo input converted by toApiModel; no active challenge is sent.
    val response = api.postSelfiePhoto(
        UploadSelfiePhotoRequestBodyApiModel(
            data = selfieInput.sessionId,
            performLivenessCheck = false,
            requestParams = requestParams,
            purpose = "face_extra_photo",
            extraPhotoData = extraPhotoInput.toApiModel()
        )
    )
    // Only the response id reaches the caller, and the other response fields are dropped.
    return response.id
}
