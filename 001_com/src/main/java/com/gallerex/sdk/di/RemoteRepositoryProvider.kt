/*
 * Builds nothing: each call returns the module's property as Any, so callers must cast it.
 */
package com.gallerex.sdk.di

/**
 * Hands out RepositoryModule's ContextualizationRepository.
 */
internal object RemoteRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = RepositoryModule.contextualizationRepository
}
