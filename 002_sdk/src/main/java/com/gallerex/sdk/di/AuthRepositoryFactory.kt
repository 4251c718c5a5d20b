package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.RemoteRepository

/**
 * Factory for creating RemoteRepository instances
 */
internal object AuthRepositoryFactory : () -> RemoteRepository {
    /**
     * Creates a new RemoteRepository instance with the shared remote API client
     * @return A new RemoteRepository instance
     */
    override fun invoke(): RemoteRepository {
        // Read the service lazy (without resolving it) before building the repository
        val serviceLocator = serviceLazy
        
        // Create and return the repository
        return RemoteRepository(remoteApiClient = remoteApiClient)
    }
}
