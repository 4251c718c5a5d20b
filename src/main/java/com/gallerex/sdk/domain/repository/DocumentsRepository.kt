package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.domain.model.UploadDocumentResult

/** Identity and address documents on the backend: one document per type, kind and country, one image per side. */
interface DocumentsRepository {
    /**
     * Uploads one encoded document image under uploadRequest and suspends until the backend's
     * UploadDocumentResult is ready.
     */
    suspend fun uploadDocument(
        encodedDocument: EncodedDocumentModel,
        preventSideSwap: Boolean,
        preventReachedLimit: Boolean,
        uploadRequest: ScanRequest,
    ): UploadDocumentResult
}
