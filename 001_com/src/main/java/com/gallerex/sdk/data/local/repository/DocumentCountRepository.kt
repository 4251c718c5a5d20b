package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.repository.DocumentCountSource

class DocumentCountRepository() : DocumentCountSource {
    private val documentCounts = mutableMapOf<DocumentMetaInfoModel, Int>().toMutableMap()
    var count = 0
    private val cache = linkedMapOf<Any?, Any?>()
    fun getCache() = cache

    /**
     * A model that was never counted reads as 0, not as an error.
     */
    override fun getDocumentCount(documentMetaInfoModel: DocumentMetaInfoModel): Int {
        return documentCounts[documentMetaInfoModel] ?: 0
    }
}
