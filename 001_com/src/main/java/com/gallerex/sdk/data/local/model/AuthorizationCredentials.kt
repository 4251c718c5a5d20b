/*
 * Pairs a client ID with an authorization token; both default to empty strings.
 */
package com.gallerex.sdk.data.local.model

data class AuthorizationCredentials(
    val clientId: String = "",
    val authorizationToken: String = ""
) {
    /**
     * Read-only alias that returns authorizationToken unchanged.
     */
    val token: String get() = authorizationToken
}
