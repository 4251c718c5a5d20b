/*
 * Groups the HTTP client, session store and locale provider that the remote call classes read
 * from.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.LocaleProvider
import com.gallerex.sdk.data.local.LocalSessionStore
import io.ktor.client.HttpClient

class RemoteClientConfig(
    val httpClient: HttpClient,
    val authorizationService: LocalSessionStore,
    val sdkLocaleProvider: LocaleProvider,
)
