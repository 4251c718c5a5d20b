/*
 * Adds authorization, JSON content type and user agent headers to a Ktor request. The token comes
 * from the session store state, and the user agent falls back to a fixed id when no package name
 * is set.
 */
@file:JvmName("AuthHeadersKt")
package com.gallerex.sdk.data.util

import com.gallerex.sdk.PackageNameHolder
import com.gallerex.sdk.data.local.AuthorizationInfo
import com.gallerex.sdk.data.local.LocalSessionStore
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

internal fun HttpRequestBuilder.addAuthHeaders(authorizationService: AuthorizationInfo) {
    this.headers {
        // The cast throws ClassCastException unless the given info is a LocalSessionStore.
        append(HttpHeaders.Authorization, (authorizationService as LocalSessionStore).state.token)
        append(HttpHeaders.ContentType, "application/json")
        append(HttpHeaders.UserAgent, PackageNameHolder.packageName ?: "com.gallerex.sdk.testing")
    }
}
