package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository
import com.gallerex.sdk.domain.usecase.common.DetectCountryUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedCountriesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentCountriesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsSettingsUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCaseGroup

/**
 * Factory for DocumentUseCaseGroup grouped use cases.
 *
 * Aggregates supported documents settings, supported countries and country detection.
 */
internal val DocumentUseCasesFactory: () -> DocumentUseCaseGroup = {
    val supportedDocumentsRepo =
        RepositoryProvider.lazySupportedDocumentsSettingsRepository.value as SupportedDocumentsSettingsRepository

    val supportedDocumentsUseCase = SupportedDocumentsUseCase(supportedDocumentsRepo)

    DocumentUseCaseGroup(
        settingsUseCase = SupportedDocumentsSettingsUseCase(supportedDocumentsRepo),
        countriesUseCase = SupportedCountriesUseCase(supportedDocumentsUseCase),
        documentCountriesUseCase = SupportedDocumentCountriesUseCase(supportedDocumentsUseCase),
        detectCountryUseCase = DetectCountryUseCase(),
    )
}
