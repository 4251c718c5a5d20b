/*
 * Builds a new UserConsentRepositoryImpl over DataModule.configSource on each call and returns it
 * as Any.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.UserConsentRepositoryImpl

internal object RemoteCustomerRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = UserConsentRepositoryImpl(userConsentApi = DataModule.configSource)
}
