/*
 * Uploads a base64-encoded selfie photo on the IO dispatcher through the repository's photo API
 * and returns the id from the upload response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SelfiePhotoUploadCall
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.request.UploadSelfiePhotoRequestBodyApiModel
import com.gallerex.sdk.domain.model.SelfiePhotoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadSelfiePhotoLambda(private val repository: SelfiePhotoRepositoryImpl, private val submission: SelfiePhotoModel, private val useFrontCamera: Boolean, private val options: ScanRequest) {
    suspend operator fun invoke(): String {
        val response = withContext(
            Dispatchers.IO) {
            SelfiePhotoUploadCall(
                repository.selfiePhotoApi,
                UploadSelfiePhotoRequestBodyApiModel(submission.base64encodedData, !useFrontCamera, options)
            ).execute()
        }
        return response.id
    }
}
