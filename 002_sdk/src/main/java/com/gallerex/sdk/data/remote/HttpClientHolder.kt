/*
 * Holds one Ktor HttpClient so it can be passed as a single object.
 */
package com.gallerex.sdk.data.remote

import io.ktor.client.HttpClient

internal class HttpClientHolder(
    val httpClient: HttpClient,
)
