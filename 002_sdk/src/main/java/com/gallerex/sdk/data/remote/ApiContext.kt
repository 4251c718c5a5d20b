/*
 * Bundles one HTTP client with the authorization service that remote fetchers share.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient

class ApiContext(val httpClient: HttpClient, val authorizationService: AuthorizationService)
