/*
 * Initializes the remote repository with a token by casting it to DocumentRemoteRepository. Any
 * exception, including a failed cast, goes to handleException and is not rethrown.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.handleException
import com.gallerex.sdk.data.remote.repository.DocumentRemoteRepository
import com.gallerex.sdk.domain.repository.InitRepository

internal class InitializeUseCase(
    private val initRepository: InitRepository
) {
    suspend fun initialize(token: String) {
        try {
            (initRepository as DocumentRemoteRepository).init(token)
        } catch (e: Exception) {
            handleException(e)
        }
    }
}
