/*
 * Holds the service's answer to creating a video: identifiers, upload link, language and challenge
 * list.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateVideoResponseApiModel (

    val id : String,
    val clientId : String,
    val uploadLink : String,
    val language: String,
    val challenges: List<ChallengeApiModel>
)
