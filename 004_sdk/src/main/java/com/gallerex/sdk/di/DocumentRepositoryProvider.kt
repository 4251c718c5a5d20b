/*
 * Each call builds a new DocumentRemoteRepository around the one ApiClient that ServiceLocator
 * holds.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.DocumentRemoteRepository

/** Provides [DocumentRemoteRepository] backed by [ServiceLocator.apiService]. */
object DocumentRepositoryProvider : () -> DocumentRemoteRepository {
    override fun invoke() = DocumentRemoteRepository(ServiceLocator.apiService)
}
