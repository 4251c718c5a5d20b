/*
 * Creates a new ContextualizationRepository on each call, passing AppDependencies.remoteApi as its
 * api.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.ContextualizationRepository

/**
 * Provides the [ContextualizationRepository] backed by [AppDependencies.remoteApi].
 */
internal object RemoteRepositoryFactory {
    val instance: () -> ContextualizationRepository = {
        val svc = configServiceDependency
        val api = AppDependencies.remoteApi
        ContextualizationRepository(api = api)
    }
}
