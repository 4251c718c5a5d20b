/*
 * Creates a new AddressCaptureUseCase, which takes no dependencies, on each call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCase

internal object AddressCaptureUseCaseFactory : () -> Any {
    override fun invoke() = AddressCaptureUseCase()
}
