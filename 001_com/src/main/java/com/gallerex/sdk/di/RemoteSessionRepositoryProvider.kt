/*
 * Each call constructs a SessionRepositoryImpl over DataModule.sessionClient and returns it as Any
 * for callers to cast.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.SessionRepositoryImpl

internal object RemoteSessionRepositoryProvider : () -> Any {
    override operator fun invoke(): Any {
        return SessionRepositoryImpl(sessionApi = DataModule.sessionClient)
    }
}
