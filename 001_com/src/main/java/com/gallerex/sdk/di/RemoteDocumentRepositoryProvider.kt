/*
 * Each call builds a SmartFormRepositoryImpl over DataModule.selfieSource and returns it typed as
 * Any.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.SmartFormRepositoryImpl

internal object RemoteDocumentRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = SmartFormRepositoryImpl(smartFormApi = DataModule.selfieSource)
}
