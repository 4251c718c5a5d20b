/*
 * A one-shot callable that runs the API client's document fetch for a fixed id and mode on the IO
 * dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentFetchLambda(
    private val repository: DocumentRepository,
    private val documentId: String,
    private val mode: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.documentApi.fetchDocument(documentId, mode)
    }
}
