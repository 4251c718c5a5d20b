/*
 * Holds an ApiSettingsRepository in a public property and defines no methods.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository

class ApiSettingsUseCase(val apiSettingsRepository: ApiSettingsRepository)
