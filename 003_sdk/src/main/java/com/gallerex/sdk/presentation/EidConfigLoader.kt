/*
 * Reads the local config, merges it through ConfigLoader.resolveConfig with a fetch action built
 * on the remote API, and stores the merged result as the session repository's cached model.
 */
package com.gallerex.sdk.presentation

import android.content.Context
import com.gallerex.sdk.data.local.ConfigLoader
import com.gallerex.sdk.data.local.EidConfigFetchAction
import com.gallerex.sdk.data.local.repository.SessionRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.ServiceLocator

class EidConfigLoader(private val context: Context) {
    /**
     * The cache is written only after the merge returns, and the cast throws if the session value
     * is not a SessionRepository.
     */
    suspend fun load() {
        val localConfig = ConfigLoader.readLocalConfig(context)
        val mergedConfig = ConfigLoader.resolveConfig(
            localConfig,
            EidConfigFetchAction(AppDependencies.remoteApi, null)
        )
        (ServiceLocator.session.value as SessionRepository).setCachedModel(mergedConfig)
    }
}
