/*
 * Resolves the EID configuration from metadata loaded through the application context and a remote
 * fetch over the customer source, then hands it to the settings repository. Nothing here catches
 * failures, so they reach the launching coroutine.
 */
package com.gallerex.sdk.presentation

import android.content.Context
import com.gallerex.sdk.data.local.EidConfigLoader
import com.gallerex.sdk.data.local.RemoteFetchLambda
import com.gallerex.sdk.data.local.repository.EidConfigRepository
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.di.RepositoryModule

/**
 * Loads the EID configuration and stores it in the EID config repository.
 */
class EidConfigLoadCoroutine(private val appContext: Context) {
    suspend fun run() {
        val config = EidConfigLoader.resolveConfig(EidConfigLoader.loadFromMetadata(appContext), RemoteFetchLambda(DataModule.customerSource))
        val eidConfigRepository = RepositoryModule.sdkSettingsRepository
        eidConfigRepository.setConfig(config)
    }
}
