/*
 * Each call builds a new FileRepositoryImpl around ServiceLocator's single file client.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.FileRepositoryImpl

/** Provides [FileRepositoryImpl] backed by [ServiceLocator.fileService]. */
object FileRepositoryProvider : () -> FileRepositoryImpl {
    override fun invoke() = FileRepositoryImpl(ServiceLocator.fileService)
}
