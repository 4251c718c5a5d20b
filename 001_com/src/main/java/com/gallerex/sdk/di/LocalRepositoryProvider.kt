/*
 * Builds a new DocumentCountRepository on each call, typed as Any for callers to cast.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.local.repository.DocumentCountRepository

internal object LocalRepositoryProvider : () -> Any {
    override operator fun invoke(): Any = DocumentCountRepository()
}
