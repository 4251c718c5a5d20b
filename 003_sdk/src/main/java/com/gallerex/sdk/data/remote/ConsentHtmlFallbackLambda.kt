/*
 * Fetches consent HTML for a locale; if that request throws a ResponseException, it logs the
 * status and tries once more with en_US, and any error from the second request reaches the caller.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.common.Logger2
import io.ktor.client.plugins.ResponseException

internal class ConsentHtmlFallbackLambda(
    private val service: UserConsentApiService,
    private val consentLocale: String
) {
    suspend fun fetch(): String {
        return try {
            service.fetchConsentHtml(consentLocale)
        } catch (e: ResponseException) {
            Logger2.log(
                "UserConsentApiService",
                "No consent HTML published for '$consentLocale' (${e.response.status}); falling back to en_US"
            )
            service.fetchConsentHtml("en_US")
        }
    }
}
