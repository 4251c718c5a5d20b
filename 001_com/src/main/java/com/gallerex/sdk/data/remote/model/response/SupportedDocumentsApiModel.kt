/*
 * Serializable model with four required document-type settings, each handled by
 * CountrySettingsMapSerializer; the snake_case property names are the serialized keys.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocumentsApiModel(
    val passport: DocumentTypeSettingsApiModel,
    val driving_license: DocumentTypeSettingsApiModel,
    val national_identity_card: DocumentTypeSettingsApiModel,
    val residence_permit: DocumentTypeSettingsApiModel,
)
