/*
 * Works as a function value that appends Authorization, JSON Content-Type and User-Agent headers
 * to a Ktor HeadersBuilder.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.SdkConfig
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class DefaultHeadersConfigurator(private val authorizationHeader: String) :
    (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        with(builder) {
            append(HttpHeaders.Authorization, authorizationHeader)
            append(HttpHeaders.ContentType, "application/json")
            // When SdkConfig.userAgent is null, a fixed fallback string is sent instead.
            append(
                HttpHeaders.UserAgent,
                SdkConfig.userAgent ?: "com.gallerex.sdk.testing"
            )
        }
    }
}
