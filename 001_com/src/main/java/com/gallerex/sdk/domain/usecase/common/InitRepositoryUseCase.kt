/*
 * Initializes the remote service with a client token on the IO dispatcher, which only works if the
 * injected InitRepository is a ServiceDataRemoteRepository. Any exception, including a failed
 * cast, is logged and swallowed, so callers get no signal that initialization failed.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.data.remote.repository.ServiceDataRemoteRepository
import com.gallerex.sdk.domain.repository.InitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitRepositoryUseCase(private val initRepository: InitRepository) {
    suspend fun initialize(clientToken: String) {
        try {
            val remoteRepository = initRepository as ServiceDataRemoteRepository
            withContext(Dispatchers.IO) {
                remoteRepository.initializeRemote(clientToken)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
