/*
 * Each call builds a new CacheRepository around ServiceLocator's single shared cache client.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.CacheRepository

/** Provides [CacheRepository] backed by [ServiceLocator.cacheService]. */
object CacheRepositoryProvider : () -> CacheRepository {
    override fun invoke() = CacheRepository(ServiceLocator.cacheService)
}
