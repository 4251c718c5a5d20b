/*
 * Groups an authentication token string with a client id string.
 */
package com.gallerex.sdk.common.data

internal data class ClientAuth(
    val token: String,
    val clientId: String
)
