package com.gallerex.sdk.data.remote

import com.gallerex.shaded.ktor.client.HttpClient

/**
 * Wraps one HttpClient so it can be passed around as a single shared instance.
 */
internal class HttpClientHolder(
    val httpClient: HttpClient,
)
