/*
 * Submits a document id together with a client id. firstValue becomes documentId and secondValue
 * becomes clientId in a DocumentIdBody, which a SubmitDocumentCall on the repository's documentApi
 * sends on the IO dispatcher. Its result is returned as Any?.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SubmitDocumentCall
import com.gallerex.sdk.data.remote.model.request.DocumentIdBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostRequestLambda(
    private val repository: RemoteDocumentsRepository,
    private val firstValue: String,
    private val secondValue: String,
) {
    suspend fun invoke(): Any? {
        val remote = repository.documentApi
        return withContext(Dispatchers.IO) {
            SubmitDocumentCall(
                remoteClient = remote,
                request = DocumentIdBody(
                    documentId = firstValue,
                    clientId = secondValue,
                ),
            ).execute()
        }
    }
}
