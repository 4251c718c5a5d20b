/*
 * Builds an AddressCaptureDocumentUseCase on ServiceLocator.dispatcher, a new instance per call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureDocumentUseCase

internal object AddressCaptureDocumentUseCaseFactory : () -> Any {
    override fun invoke() = AddressCaptureDocumentUseCase(ServiceLocator.dispatcher)
}
