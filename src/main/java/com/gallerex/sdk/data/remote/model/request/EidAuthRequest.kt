package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

/** Link-gateway request: the scheme, its country and where the scheme sends the code back. */
@Serializable
data class EidAuthRequest(val eidScheme: String, val country: String, val redirectUri: String)
