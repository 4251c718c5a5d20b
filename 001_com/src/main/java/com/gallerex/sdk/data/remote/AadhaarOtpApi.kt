/*
 * Sends the Aadhaar OTP request and verify calls through Ktor. Each call is a POST with
 * authorization headers and the request model as its body, and returns the deserialized response.
 * Both methods rebuild the caller's model with the client id from the authorization service, so
 * the client id that is sent always comes from there.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService2
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AadhaarOtpApi(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService2
) {

    suspend fun requestAadhaarOtp(requestModel: AadhaarOtpRequestModel): AadhaarOTPResponseModel {
        val clientId=authorizationService.clientId()
        // The new model shadows the parameter, and only identifier and type are carried over from
        // the caller's model.
        val requestModel= AadhaarOtpRequestModel(requestModel.identifier,requestModel.type,clientId)
        return httpClient.post("https://api.identity.example/v1/otp/aadhaar/request") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestModel)
        }.body()
    }

    suspend fun verifyAadhaarOtp(validateRequest: AadhaarOtpValidateRequestModel): AadhaarOTPVerifyResponseModel {
        val clientId=authorizationService.clientId()
        // Code, request id and type are carried over from the caller's model.
        val requestModel= AadhaarOtpValidateRequestModel(validateRequest.code,validateRequest.requestId,validateRequest.type,clientId)
        return httpClient.post("https://api.identity.example/v1/otp/aadhaar/verify") {
            headers(AuthHeadersBuilder(authorizationService))
            setBody(requestModel)
        }.body()
    }
}
