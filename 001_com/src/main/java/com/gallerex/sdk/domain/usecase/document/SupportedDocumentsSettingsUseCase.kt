/*
 * Holds the settings repository that SupportedCountriesFlow reads its country maps from.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository

class SupportedDocumentsSettingsUseCase(val settingsRepository: SupportedDocumentsSettingsRepository)
