/*
 * Fetches a document's data by casting the injected repository to DocumentsRepositoryImpl and
 * passing the id with the fixed argument "data".
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.data.remote.repository.DocumentsRepositoryImpl
import com.gallerex.sdk.domain.repository.DocumentRepository

class FetchDocumentDataUseCase(
    private val documentsRepository: DocumentRepository
) {
    suspend fun fetchDocumentData(documentId: String) =
        (documentsRepository as DocumentsRepositoryImpl).fetchDocumentData(
            documentId,
            "data"
        )
}
