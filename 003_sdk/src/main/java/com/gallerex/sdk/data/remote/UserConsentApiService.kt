/*
 * Downloads consent HTML with a plain GET that carries no auth headers and returns the response
 * body as a String.
 */
package com.gallerex.sdk.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class UserConsentApiService(
    private val httpClient: HttpClient
) {

    suspend fun fetchConsentHtml(locale: String): String {
        val requestBuilder = HttpRequestBuilder().apply {
            // For example, the locale "en_US" yields the base URL followed by "en_US.html"; the
            // locale is appended as given.
            url(EncodedStrings.consentHtmlBaseUrl + locale + ".html")
            method = HttpMethod.Get
        }

        return HttpStatement(requestBuilder, httpClient).execute().call.body()
    }
}
