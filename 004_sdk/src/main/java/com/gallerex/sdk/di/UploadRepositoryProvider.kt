/*
 * Each call builds a new UploadRepository over ServiceLocator's verification client, not its
 * upload client.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.UploadRepository

/** Provides [UploadRepository] backed by [ServiceLocator.verificationService]. */
object UploadRepositoryProvider : () -> UploadRepository {
    override fun invoke() = UploadRepository(ServiceLocator.verificationService)
}
