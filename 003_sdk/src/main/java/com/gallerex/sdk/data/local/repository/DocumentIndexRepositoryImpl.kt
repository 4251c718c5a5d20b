/*
 * Answers index lookups for document metadata from an in-memory map that relies on the model's
 * equality and hash code.
 */
package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.repository.ServiceDataRepository

class DocumentIndexRepositoryImpl : ServiceDataRepository {

    private var nextIndex = 0
    private var firstIndex: Int = 0
    private val indexByDocumentMeta: MutableMap<DocumentMetaInfoModel, Int> = mutableMapOf()
    private val documentMetaByIndex: MutableMap<Int, DocumentMetaInfoModel> = mutableMapOf()

    override fun indexOf(documentMetaInfoModel: DocumentMetaInfoModel): Int {
        // Unknown documents give 0, the same value as a document stored at index 0.
        return indexByDocumentMeta[documentMetaInfoModel] ?: 0
    }
}
