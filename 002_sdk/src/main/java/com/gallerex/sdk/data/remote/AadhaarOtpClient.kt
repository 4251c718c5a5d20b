package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.data.local.AuthorizationService
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequest
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpVerifyRequest
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

/**
 * Client for Aadhaar OTP requests:
 * - Requesting an OTP
 * - Verifying an OTP
 */
internal class AadhaarOtpClient(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService
) {

    /**
     * Requests an Aadhaar OTP.
     *
     * @param request The request containing the Aadhaar identifier and type
     * @return The OTP response
     */
    suspend fun sendAadhaarOtp(request: AadhaarOtpRequest): AadhaarOTPResponseModel {
        // The caller's clientId is always replaced by the one from authorizationService, so
        // whatever value the request carried is ignored.
        val body = request.copy(clientId = authorizationService.clientId())

        val builder = RequestFactory.createRequestBuilder(
            endpoint = Endpoints.AADHAAR_OTP_SEND
        ).apply {
            // Auth headers are added before the body so both calls share one header setup built
            // from the current authorization state.
            headers(AuthHeadersBuilder(authorizationService))
            setBody(body)
        }
        // The same builder is passed twice and HttpMethod.Companion stands in for a method value;
        // this mirrors the verify call exactly.
        val response = HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient).execute()

        // body() deserializes into the declared return type, so a response that does not match
        // AadhaarOTPResponseModel fails here rather than at the caller.
        return response.body()
    }

    /**
     * Verifies an Aadhaar OTP.
     *
     * @param request The request containing the OTP code, request ID and type
     * @return The verification response
     */
    suspend fun verifyAadhaarOtp(request: AadhaarOtpVerifyRequest): AadhaarOTPVerifyResponseModel {
        // As with sending, clientId is overwritten from authorizationService before the request is
        // serialized.
        val body = request.copy(clientId = authorizationService.clientId())

        val builder = RequestFactory.createRequestBuilder(
            endpoint = Endpoints.AADHAAR_OTP_VERIFY
        ).apply {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(body)
        }
        val response = HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient).execute()

        return response.body()
    }
}
