/*
 * Each call builds a new InitRepository over DataModule.kycApi and returns it as Any.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.InitRepository

internal object RemoteServiceRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = InitRepository(initApi = DataModule.kycApi)
}
