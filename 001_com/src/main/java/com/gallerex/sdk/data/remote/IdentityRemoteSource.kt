/*
 * Holds the HTTP client and authorization service that FetchContextualizationAction uses for its
 * request.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService2
import io.ktor.client.HttpClient

internal class IdentityRemoteSource(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService2
)
