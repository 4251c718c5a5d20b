/*
 * Exposes a SupportedDocumentsUseCase for supportedDocumentCountriesFlow to query for each
 * document type.
 */
package com.gallerex.sdk.domain.usecase.document

class SupportedCountriesUseCase(
    val supportedDocumentCountriesResolver: SupportedDocumentsUseCase,
)
