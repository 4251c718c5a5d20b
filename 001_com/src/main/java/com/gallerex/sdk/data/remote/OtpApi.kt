/*
 * Sends one-time-password requests and verifications for SMS and email to the verification API.
 * Each call sends the client id held by authorizationService instead of any the caller supplied,
 * and attaches headers built from that same service. Request calls take a DocumentUploadRequest,
 * while verify calls rebuild an OtpRequest that keeps only the code.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService2
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

class OtpApi(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService2,
) {
    suspend fun sendSmsOtpRequest(
        request: DocumentUploadRequest,
    ) {
        // The body sent is the result of withClientId, not the request passed in.
        val requestWithClientId = request.withClientId(authorizationService.clientId)

        // Reading the body as Unit discards any response content; whether a non-2xx status throws
        // here depends on the client's expectSuccess setting.
        httpClient.post("https://api.verification.example/v1/otp/sms/request") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestWithClientId)
        }.body<Unit>()
    }

    suspend fun verifySmsOtp(
        request: OtpRequest,
    ) {
        // Only the code carries over from the caller's request; the client id always comes from
        // the service.
        val requestWithClientId = OtpRequest(
            code = request.code,
            clientId = authorizationService.clientId,
        )

        httpClient.post("https://api.verification.example/v1/otp/sms/verify") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestWithClientId)
        }.body<Unit>()
    }

    suspend fun sendEmailOtpRequest(
        request: DocumentUploadRequest,
    ) {
        val requestWithClientId = request.withClientId(authorizationService.clientId)

        val response = httpClient.post("https://api.verification.example/v1/otp/email/request") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestWithClientId)
            // Turning expectSuccess off lets the status check below run, so the error can carry
            // the server's message and retry delay.
            expectSuccess = false
        }

        // A failed request reports the response body and the optional Retry-After delay
        if (!response.status.isSuccess()) {
            val retryAfterHeader = response.headers[HttpHeaders.RetryAfter]
            // A missing Retry-After header leaves the delay null rather than using a default.
            val retryAfterSeconds = if (retryAfterHeader != null) {
                RetryAfterParser.parseRetryAfterSeconds(retryAfterHeader)
            } else {
                null
            }
            // For example, a rejected request with a Retry-After header throws with the response
            // text plus the parsed seconds.
            throw ApiException(response.bodyAsText(), retryAfterSeconds)
        }
    }

    suspend fun verifyEmailOtp(
        request: OtpRequest,
    ) {
        val requestWithClientId = OtpRequest(
            code = request.code,
            clientId = authorizationService.clientId,
        )

        httpClient.post("https://api.verification.example/v1/otp/email/verify") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestWithClientId)
        }.body<Unit>()
    }
}
