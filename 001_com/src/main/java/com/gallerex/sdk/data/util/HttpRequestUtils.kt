/*
 * Adds an authorization token, a JSON content type and a user agent to an HTTP request. The
 * provider must be an AuthorizationService2 or the cast fails. A fixed fallback agent is sent when
 * SdkConfig.userAgent is null.
 */
package com.gallerex.sdk.data.util

import com.gallerex.sdk.SdkConfig
import com.gallerex.sdk.data.local.AuthorizationProvider
import com.gallerex.sdk.data.local.AuthorizationService2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

fun HttpRequestBuilder.setAuthHeaders(authorizationService: AuthorizationProvider) {
	headers {
		append(HttpHeaders.Authorization, (authorizationService as AuthorizationService2).config.token)
		append(HttpHeaders.ContentType, "application/json")
		append(HttpHeaders.UserAgent, SdkConfig.userAgent ?: "com.gallerex.sdk.testing")
	}
}
