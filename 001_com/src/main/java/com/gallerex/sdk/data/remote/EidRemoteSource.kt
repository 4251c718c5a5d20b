/*
 * Holds the HTTP client and authorization service that the document calls share.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient

class EidRemoteSource internal constructor(
    internal val httpClient: HttpClient,
    internal val authorizationService: AuthorizationService,
)
