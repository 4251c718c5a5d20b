/*
 * Holds the HTTP client and authorization service used by SelfieVideoUploadService and
 * UploadFileCall.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService2
import io.ktor.client.HttpClient

class SelfieVideoApi(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService2
) {
}
