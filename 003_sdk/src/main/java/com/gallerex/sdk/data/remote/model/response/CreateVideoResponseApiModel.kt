/*
 * Decodes a created video's id, client id, upload link, language and challenges with
 * kotlinx.serialization.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
internal data class CreateVideoResponseApiModel(
    val id: String,
    val clientId : String,
    val uploadLink: String,
    val language: String,
    val challenges: List<ChallengeApiModel>
)
