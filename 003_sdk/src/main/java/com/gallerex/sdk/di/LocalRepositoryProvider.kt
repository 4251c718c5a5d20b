/*
 * Returns a freshly constructed DocumentIndexRepositoryImpl with no arguments on every call; the
 * object itself caches nothing.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.local.repository.DocumentIndexRepositoryImpl

/**
 * Lazily creates the [DocumentIndexRepositoryImpl] singleton.
 */
object LocalRepositoryProvider : Function0<DocumentIndexRepositoryImpl> {
    override fun invoke(): DocumentIndexRepositoryImpl =
        DocumentIndexRepositoryImpl()
}
