/*
 * Builds a new RemoteSmartFormRepositoryImpl from AppDependencies.dataRepository and
 * ServiceLocator.sdkResultRepository, in that argument order, on each call; nothing is cached
 * here.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.RemoteSmartFormRepositoryImpl

/**
 * Lazily creates the [RemoteSmartFormRepositoryImpl] singleton.
 */
object SmartFormRepositoryProvider : Function0<RemoteSmartFormRepositoryImpl> {
    override fun invoke(): RemoteSmartFormRepositoryImpl =
        RemoteSmartFormRepositoryImpl(
            AppDependencies.dataRepository,
            ServiceLocator.sdkResultRepository
        )
}
