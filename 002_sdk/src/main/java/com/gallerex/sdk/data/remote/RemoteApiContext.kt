/*
 * Bundles the HTTP client and authorization service that the generic request and upload calls
 * share.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient

internal class RemoteApiContext(val httpClient: HttpClient,
                                val authorizationService: AuthorizationService)
