/*
 * Creates a GetContextualDocumentTypes bound to ServiceLocator.dispatcher, new per call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.document.GetContextualDocumentTypes

internal object DocumentUseCaseFactory : () -> Any {
    override fun invoke() = GetContextualDocumentTypes(ServiceLocator.dispatcher)
}
