/*
 * Uploads a selfie photo by posting to the upload endpoint with authorization headers and decoding
 * the reply. The body takes the caller's request fields and adds a client id fetched from the
 * authorization service while the request is built.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.UploadSelfiePhotoRequestBodyApiModel
import com.gallerex.sdk.data.remote.model.response.UploadSelfiePhotoResponseApiModel
import com.gallerex.sdk.data.util.addAuthorizationHeaders
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class UploadSelfiePhotoAction(
    private val service: SelfiePhotoApiService,
    private val request: UploadSelfiePhotoRequestBodyApiModel
) {
    /**
     * Suspends for the whole round trip; any failure thrown by the HTTP client or by decoding
     * reaches the caller unchanged.
     */
    suspend fun invoke(): UploadSelfiePhotoResponseApiModel {
        val clientEngine = service.httpClient
        val authorizationService = service.authorizationService

        val response = clientEngine.post(ApiEndpoints.uploadSelfiePhoto) {
            addAuthorizationHeaders(authorizationService)

            // The client id is read after the authorization headers have been applied
            val clientId = authorizationService.getClientId()

            // Every field except the client id is copied unchanged from the request, so null
            // optional fields stay null in the body.
            setBody(
                AuthorizedUploadSelfiePhotoRequestBodyApiModel(
                    clientId = clientId,
                    data = request.data,
                    performLivenessCheck = request.performLivenessCheck,
                    requestMetadata = request.requestMetadata,
                    activeChallenge = request.activeChallenge,
                    activeChallengePassed = request.activeChallengePassed,
                    purpose = request.purpose,
                    challengeReport = request.challengeReport
                )
            )
        }

        // Throws if the response payload cannot be converted to the response model.
        return response.body<UploadSelfiePhotoResponseApiModel>()
    }
}
