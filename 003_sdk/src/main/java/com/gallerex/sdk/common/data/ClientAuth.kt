package com.gallerex.sdk.common.data

/**
 * Contains the token and client ID
 */
data class ClientAuth(
    val token: String,
    val clientId: String
)
