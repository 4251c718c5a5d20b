package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.domain.model.DocumentMetaInfoModel

/** Failed upload attempts per document and side, kept for the life of the flow. */
interface DocumentCountSource {
    /**
     * One count per document and side; callers change it in place through this map.
     */
    val documentCounts: MutableMap<DocumentMetaInfoModel, Int>
    fun getDocumentCount(documentMetaInfoModel: DocumentMetaInfoModel): Int
}
