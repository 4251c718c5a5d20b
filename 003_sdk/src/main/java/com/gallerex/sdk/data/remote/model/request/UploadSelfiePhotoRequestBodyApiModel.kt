/*
 * Selfie upload fields: photo data, a liveness flag and metadata. An optional challenge, pass
 * flag, purpose and report each default to null. Unlike the document body, this class has no
 * @Serializable annotation.
 */
package com.gallerex.sdk.data.remote.model.request

internal data class UploadSelfiePhotoRequestBodyApiModel(
    val data: String,
    val performLivenessCheck: Boolean,
    val requestMetadata: RequestMetadata,
    val activeChallenge: LivenessChallengeApiModel? = null,
    val activeChallengePassed: Boolean? = null,
    val purpose: String? = null,
    val challengeReport: LivenessChallengeReport? = null
)
