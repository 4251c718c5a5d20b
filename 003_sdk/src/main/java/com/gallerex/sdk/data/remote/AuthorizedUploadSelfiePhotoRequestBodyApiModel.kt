/*
 * Serializable body for the authorized selfie photo upload: the caller's photo data and liveness
 * fields plus a client id, with the optional challenge, pass flag, purpose and report defaulting
 * to null.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.LivenessChallengeApiModel
import com.gallerex.sdk.data.remote.model.request.LivenessChallengeReport
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizedUploadSelfiePhotoRequestBodyApiModel(
    val clientId: String,
    val data: String,
    val performLivenessCheck: Boolean,
    val requestMetadata: RequestMetadata,
    val activeChallenge: LivenessChallengeApiModel? = null,
    val activeChallengePassed: Boolean? = null,
    val purpose: String? = null,
    val challengeReport: LivenessChallengeReport? = null,
)
