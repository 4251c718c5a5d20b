/*
 * Holds an ApiSettingsRepository in a public property and adds no behavior.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository

class ApiSettingsReaderUseCase(val apiSettingsRepository: ApiSettingsRepository)
