package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.AutofillDocumentLambda
import com.gallerex.sdk.data.remote.CreateDocumentLambda
import com.gallerex.sdk.data.remote.EidRemoteSource
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestApiModel
import com.gallerex.sdk.data.remote.model.request.UploadDocumentRequest
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.repository.DocumentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteDocumentsRepository(
    val documentApi: EidRemoteSource,
) : DocumentsRepository {
    /**
     * Keyed by document meta info; an entry is written only after the create call succeeds.
     */
    val cache: MutableMap<DocumentMetaInfoModel, String> = mutableMapOf()

    suspend fun fetchAndCache(meta: DocumentMetaInfoModel): String {

        val request = CreateDocumentRequestApiModel(
            documentKind = DocumentKind.lowercaseName(meta.documentKind),
            documentType = DocumentType.lowercaseName(meta.documentType),
            country = meta.country.takeIf { it != Country.UNSPECIFIED }?.name,
            note = meta.note,
        )

        val response = withContext(Dispatchers.IO) {
            CreateDocumentLambda(documentApi, request).invoke()
        }

        // Creating again for the same meta overwrites the earlier id; a failed create leaves the
        // map unchanged.
        cache[meta] = response.id
        return response.id
    }

    override suspend fun updateDocumentMode(
        model: UploadDocumentRequest,
    ) {
        // Any clientId set by the caller is always replaced with the current one from the
        // authorization service.
        val requestWithClientId = model.copy(
            clientId = documentApi.authorizationService.currentClientId()
        )

        withContext(Dispatchers.IO) {
            AutofillDocumentLambda(documentApi, requestWithClientId).invoke()
        }
    }
}
