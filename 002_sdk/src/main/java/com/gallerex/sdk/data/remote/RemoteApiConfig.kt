/*
 * Takes an HTTP client and an authorization service as constructor arguments.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient

class RemoteApiConfig(
    httpClient: HttpClient,
    authorizationService: AuthorizationService,
)
