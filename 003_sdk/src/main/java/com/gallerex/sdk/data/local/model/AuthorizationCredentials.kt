/*
 * Holds a client id and authorization token, both empty by default.
 */
package com.gallerex.sdk.data.local.model

internal data class AuthorizationCredentials(
    val clientId: String = "",
    val authorizationToken: String = ""
)
