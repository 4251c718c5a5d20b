/*
 * Creates, autofills and uploads documents through EidRemoteSource. Ids of created documents are
 * remembered in cache, keyed by document meta info, so later sides of the same document reuse one
 * id. uploadDocument looks up or creates that id, then sends the side's encoded image under it.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.UploadDocumentCall
import com.gallerex.sdk.data.remote.autofillDocument
import com.gallerex.sdk.data.remote.createDocument
import com.gallerex.sdk.data.remote.EidRemoteSource
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestApiModel
import com.gallerex.sdk.data.remote.model.lowercaseName
import com.gallerex.sdk.data.remote.model.request.ContextRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.request.UploadDocumentBody
import com.gallerex.sdk.data.remote.model.request.DocumentAutofillRequest
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.UploadDocumentResult
import com.gallerex.sdk.domain.repository.DocumentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteDocumentsRepository(
    val documentApi: EidRemoteSource,
) : DocumentsRepository {
    /**
     * Filled only by fetchAndCache and read by uploadDocument and UploadDocumentRemoteCall; it
     * lives as long as the repository and is never cleared here.
     */
    val cache: MutableMap<DocumentMetaInfoModel, String> = mutableMapOf()

    suspend fun fetchAndCache(meta: DocumentMetaInfoModel): String {

        val request = CreateDocumentRequestApiModel(
            type = meta.documentKind.lowercaseName,
            classification = meta.documentType.lowercaseName,
            issuingCountry = meta.country.takeIf { it != Country.UNSPECIFIED }?.name,
            requestMetadata = meta.scanRequest,
        )

        val response = withContext(Dispatchers.IO) {
            documentApi.createDocument(request)
        }

        // Stored under the exact meta passed in, which is why uploadDocument passes a FRONT-side
        // copy so that later lookups match.
        cache[meta] = response.id
        return response.id
    }

    suspend fun updateDocumentMode(
        model: DocumentAutofillRequest,
    ) {
        // Any clientId already in the model is replaced by the current one from the authorization
        // service before sending.
        val requestWithClientId = model.copy(
            clientId = documentApi.authorizationService.currentClientId()
        )

        withContext(Dispatchers.IO) {
            documentApi.autofillDocument(requestWithClientId)
        }
    }

    /** Posts documents/{id} with the typed value (PostRequestLambda). */
    suspend fun pushSelectedCountry(documentId: String, clientId: String) = PostRequestLambda(this, documentId, clientId).invoke()

    /** Creates the document on first use of its type, kind and country, then uploads this side. */
    override suspend fun uploadDocument(
        encodedDocument: EncodedDocumentModel,
        preventSideSwap: Boolean,
        preventReachedLimit: Boolean,
        uploadRequest: ScanRequest,
    ): UploadDocumentResult {
        val meta = encodedDocument.documentMetaInfoModel
        // An entry matches when it equals this meta with its side set to FRONT, with scanRequest
        // ignored. For example, a BACK upload after the FRONT of the same kind, type and country
        // finds the FRONT id. With no match, a document is created and cached under the FRONT
        // copy.
        val id = cache.entries.firstOrNull { it.key.copy(scanRequest = meta.scanRequest) == meta.copy(side = DocumentSide.FRONT) }?.value ?: fetchAndCache(meta.copy(side = DocumentSide.FRONT))
        val side = meta.side.name.lowercase()
        // The file name is the lowercased side, for example "back.jpg", and preventReachedLimit is
        // inverted before sending.
        val body = UploadDocumentBody("$side.jpg", encodedDocument.base64encodedData, !preventReachedLimit, uploadRequest, preventSideSwap)
        withContext(Dispatchers.IO) { UploadDocumentCall(documentApi, ContextRequest(id, side), body).execute() }
        return UploadDocumentResult(id)
    }
}
