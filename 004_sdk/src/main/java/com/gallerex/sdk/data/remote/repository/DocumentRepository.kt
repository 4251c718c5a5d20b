/*
 * Implements the domain document repository over the API client and runs the network calls on the
 * IO dispatcher. fetchAndCache loads a result for domain metadata and keeps it in resultCache,
 * which StartVerificationLambda reads before it decides whether to call the network.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.ClientDataClient
import com.gallerex.sdk.data.remote.model.DocumentClassification
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.DocumentFetchRequest
import com.gallerex.sdk.data.remote.model.request.DocumentMetaRequest
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentRepository(
    val documentApi: ClientDataClient
) : com.gallerex.sdk.domain.repository.DocumentRepository {
    /**
     * Keyed by metadata equality, so equal metadata shares one entry, and a later fetch for the
     * same key overwrites it.
     */
    val resultCache = mutableMapOf<DocumentMetaInfoModel, String>()

    override suspend fun sendDocumentRequest(request: DocumentFetchRequest) = run {
        // The token is read before switching to IO, so only the request runs there, and the
        // incoming request's own token is replaced.
        val token = documentApi.tokenProvider.token()
        withContext(Dispatchers.IO) {
            documentApi.requestDocument(
                body = DocumentFetchRequest(
                    documentId = request.documentId,
                    mode = request.mode,
                    accessToken = token
                )
            )
        }
    }

    suspend fun fetchAndCache(meta: DocumentMetaInfoModel): String {
        val documentType         = DocumentType.toApiValue(meta.documentType)
        val documentClassification = DocumentClassification.toApiValue(meta.documentClassification)
        // An UNSPECIFIED country is sent as null rather than by its enum name.
        val countryCode =
            meta.country.takeIf { it != Country.UNSPECIFIED }?.name

        val body = DocumentMetaRequest(
            documentType = documentType,
            documentClassification = documentClassification,
            country = countryCode,
            clientInfo = meta.requestMetadata
        )

        val response = withContext(Dispatchers.IO) {
            documentApi.loadDocumentMeta(body)
        }
        resultCache[meta] = response.result
        return response.result
    }
}
