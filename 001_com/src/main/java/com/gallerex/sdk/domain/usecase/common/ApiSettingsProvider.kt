/*
 * Holds an ApiSettingsRepository privately and declares no members of its own.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository

internal class ApiSettingsProvider(private val apiSettingsRepository: ApiSettingsRepository)
