package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.DetectCountryUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedCountriesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentCountriesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsSettingsUseCase

/** Supported documents and countries, and the country the device is in, as DocumentUseCasesFactory builds them. */
internal data class DocumentUseCaseGroup(
    val settingsUseCase: SupportedDocumentsSettingsUseCase,
    val countriesUseCase: SupportedCountriesUseCase,
    val documentCountriesUseCase: SupportedDocumentCountriesUseCase,
    val detectCountryUseCase: DetectCountryUseCase,
)
