/*
 * Exposes a SupportedDocumentsUseCase as a public property; SupportedDocumentTypesFlow reads each
 * type's countries through it.
 */
package com.gallerex.sdk.domain.usecase.document

class SupportedDocumentCountriesUseCase(
    val supportedDocumentCountriesResolver: SupportedDocumentsUseCase
)
