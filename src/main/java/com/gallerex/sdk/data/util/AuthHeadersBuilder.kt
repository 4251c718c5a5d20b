package com.gallerex.sdk.data.util

import com.gallerex.sdk.data.local.AuthorizationProvider
import com.gallerex.sdk.data.remote.TokenHeadersBuilder
import io.ktor.http.HeadersBuilder

class AuthHeadersBuilder(token: String) : (HeadersBuilder) -> Unit by TokenHeadersBuilder(token) {
    /**
     * Reads the token once, at construction. A later saveAuthorizationCredentials does not change
     * a builder that already exists.
     */
    constructor(authorizationService: AuthorizationProvider) : this(authorizationService.accessToken())
}

fun HeadersBuilder.attachHeaders(authorizationService: AuthorizationProvider) = AuthHeadersBuilder(authorizationService)(this)
