package com.gallerex.sdk.domain.model

/**
 * A separate enum from EncodedDataType, even though both hold only JPG.
 */
enum class DocumentDataType { JPG }

/** One side of a document, encoded for upload. */
data class EncodedDocumentModel(
    val documentMetaInfoModel: DocumentMetaInfoModel,
    val base64encodedData: String,
    val encodedDataType: DocumentDataType,
    val onCameraDetection: Boolean?,
)
