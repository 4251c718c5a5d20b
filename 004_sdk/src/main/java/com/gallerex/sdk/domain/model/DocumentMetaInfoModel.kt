package com.gallerex.sdk.domain.model

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.ScanRequest

/**
 * Document Info Model Class for all the document request information
 *
 * parameter 1 :- document classification [DocumentClassification]
 * parameter 2 :- document type [DocumentType]
 * parameter 3 :- country [Country]
 * parameter 4 :- document Side [DocumentSide]
 * parameter 5 :- request metadata [RequestMetadata]
 */

data class DocumentMetaInfoModel(
    val documentType: DocumentType,
    val documentKind: DocumentKind,
    val country: Country,
    val side: DocumentSide,
    val scanRequest: ScanRequest, val note: String? = null)
