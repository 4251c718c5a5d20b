/*
 * Uploads a selfie video file on the IO dispatcher through the repository's video API.
 * UploadFileCall receives otherUri first and uri second, which is the reverse of the constructor
 * order.
 */
package com.gallerex.sdk.data.remote.repository

import android.net.Uri
import com.gallerex.sdk.data.remote.UploadFileCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadSelfieVideoLambda(private val repository: SelfieVideoRepositoryImpl, private val uri: Uri, private val otherUri: Uri) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { UploadFileCall(otherUri, uri, repository.selfieVideoApi).execute() }
    }
}
