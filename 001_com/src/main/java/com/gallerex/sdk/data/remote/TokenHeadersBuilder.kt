/*
 * A function object that appends the token as the Authorization header, plus JSON content-type and
 * user-agent headers, to a Ktor header builder.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.SdkConfig
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class TokenHeadersBuilder(private val authToken: String) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, authToken)
        builder.append(HttpHeaders.ContentType, "application/json")
        // If SdkConfig.packageName is null, a fixed testing package name is used instead.
        builder.append(HttpHeaders.UserAgent, SdkConfig.packageName?:"com.gallerex.sdk.testing")
    }
}
