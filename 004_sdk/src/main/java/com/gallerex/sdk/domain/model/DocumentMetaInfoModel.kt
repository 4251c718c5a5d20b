package com.gallerex.sdk.domain.model

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentClassification
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.RequestMetadata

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
    val documentClassification: DocumentClassification,
    val documentType: DocumentType,
    val country: Country,
    val documentSide: DocumentSide,
    val requestMetadata: RequestMetadata)
