/*
 * Wraps one Ktor HttpClient in an internal holder.
 */
package com.gallerex.sdk.data.remote

import io.ktor.client.HttpClient

internal class HttpClientHolder(val httpClient: HttpClient)
