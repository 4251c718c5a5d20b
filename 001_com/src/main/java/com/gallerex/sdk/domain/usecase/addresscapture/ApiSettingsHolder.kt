/*
 * Holds an ApiSettingsRepository and declares no behavior of its own.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.domain.repository.ApiSettingsRepository

class ApiSettingsHolder(
    val apiSettingsRepository: ApiSettingsRepository,
)
