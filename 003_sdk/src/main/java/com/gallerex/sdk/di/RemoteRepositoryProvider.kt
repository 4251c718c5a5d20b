/*
 * Builds a new SelfieVideoRepository over AppDependencies.selfieVideoApi on each call; the
 * provider keeps no instance of its own.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.SelfieVideoRepository

/**
 * Lazily creates the [SelfieVideoRepository] singleton.
 */
object RemoteRepositoryProvider : Function0<SelfieVideoRepository> {
    override fun invoke(): SelfieVideoRepository =
        SelfieVideoRepository(AppDependencies.selfieVideoApi)
}
