package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.ContextualizationRepository

/**
 * Creates a new ContextualizationRepository per call over DataModule.identitySource.
 */
internal object RemoteRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = ContextualizationRepository (client = DataModule.identitySource)
}
