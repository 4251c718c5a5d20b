/*
 * Creates a new RemoteConfigRepository on each call, handing it AppDependencies.authApi as its
 * client holder.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.RemoteConfigRepository

/**
 * Provides the [RemoteConfigRepository] backed by [AppDependencies.authApi].
 */
internal object RemoteDataSourceFactory {
    val instance: () -> RemoteConfigRepository = {
        val svc = configServiceDependency
        val ktorClientHolder = AppDependencies.authApi
        RemoteConfigRepository(ktorClientHolder = ktorClientHolder)
    }
}
