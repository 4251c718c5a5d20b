/*
 * Holds the DocumentTypeRepository that the supported-document lambdas cast and query.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentTypeRepository

class SupportedDocumentsSettingsUseCase(
    val supportedDocumentsSettingsRepository: DocumentTypeRepository,
)
