/*
 * Implements InitPort over an HttpClientHolder, and initializeRemote delegates to InitPostLambda.
 * ServiceDataRemoteRepository is only another name for this same class.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.HttpClientHolder
import com.gallerex.sdk.domain.repository.InitPort

internal class InitRepository(
    val initApi: HttpClientHolder,
) :
    InitPort {
    suspend fun initializeRemote(clientToken: String) = InitPostLambda(this, clientToken).invoke()
}

internal typealias ServiceDataRemoteRepository = InitRepository
