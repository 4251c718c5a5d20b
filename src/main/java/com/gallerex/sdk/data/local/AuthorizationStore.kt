package com.gallerex.sdk.data.local

import com.gallerex.sdk.data.local.model.AuthorizationCredentials

/**
 * All three aliases are this one class.
 */
typealias AuthorizationService = AuthorizationStore
typealias AuthorizationService2 = AuthorizationStore
typealias AuthorizationProvider = AuthorizationStore

/** The client id and token the host gave; every backend call reads them. */
class AuthorizationStore {
    /**
     * Credentials are swapped as one reference. Volatile makes a write on one thread visible to
     * readers on the others.
     */
    @Volatile
    var config = AuthorizationCredentials("", "")

    val clientId: String get() = config.clientId

    fun saveAuthorizationCredentials(credentials: AuthorizationCredentials) {
        config = credentials
    }

    fun clientId() = config.clientId

    fun currentClientId() = config.clientId

    fun accessToken() = config.token

    fun getAccessToken() = config.token
}
