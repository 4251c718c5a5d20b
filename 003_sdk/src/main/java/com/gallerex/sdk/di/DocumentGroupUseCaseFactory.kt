/*
 * Builds the DocumentGroupUseCases bundle, with new instances on every invoke. One
 * SupportedDocumentsUseCase is made first and handed to both the group and type use cases, so
 * within a bundle both read the same grouped-document source. The settings use case is a separate
 * logger-backed instance, and CountryDetector takes no dependencies.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.CountryDetector
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentGroupsUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentTypesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsSettingsUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentGroupUseCases

internal object DocumentGroupUseCaseFactory : () -> DocumentGroupUseCases {
    override fun invoke(): DocumentGroupUseCases {
        // Shared by the two use cases below. Constructing it inline for each would give groups and
        // types two unrelated instances.
        val supportedDocumentsUseCase = SupportedDocumentsUseCase(ServiceLocator.logger)
        return DocumentGroupUseCases(
            supportedDocumentsSettingsUseCase = SupportedDocumentsSettingsUseCase(ServiceLocator.logger),
            supportedDocumentGroupsUseCase = SupportedDocumentGroupsUseCase(
                getGroupedDocumentsUseCase = supportedDocumentsUseCase,
            ),
            supportedDocumentTypesUseCase = SupportedDocumentTypesUseCase(
                getGroupedDocumentsUseCase = supportedDocumentsUseCase,
            ),
            countryDetector = CountryDetector(),
        )
    }
}
