/*
 * Holds an HTTP client and an authorization service privately, with no other members.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient

class SelfieRemoteSource(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService
)
