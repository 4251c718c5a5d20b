package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Wrapper for the document type settings, held as a [list] and
 * serialized through [DocumentTypeSettingsSerializer].
 */
@Serializable(with = DocumentTypeSettingsSerializer::class)
data class DocumentTypeSettingsApiModel(
    val list: List<DocumentTypeSettingsDetailsApiModel>
)
