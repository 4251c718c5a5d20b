/*
 * Declares a class built from a Ktor HTTP client and a local session store.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.LocalSessionStore
import io.ktor.client.HttpClient

class ApiConfig(
    httpClient: HttpClient,
    authorizationService: LocalSessionStore
)
