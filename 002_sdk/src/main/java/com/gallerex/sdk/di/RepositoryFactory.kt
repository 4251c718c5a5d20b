package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.DataRepository

/**
 * Factory for creating DataRepository instances
 */
internal object RepositoryFactory : () -> DataRepository {
    /**
     * Creates a new DataRepository instance backed by the shared data source
     * @return A new DataRepository instance
     */
    override fun invoke(): DataRepository {
        // Read the service lazy (without resolving it) before building the repository
        val serviceLocator = serviceLazy
        
        // Each call builds a separate repository, but all of them share the one top-level
        // dataSource, so state held there is seen by every instance.
        return DataRepository(
            dataSource = dataSource
        )
    }
}
