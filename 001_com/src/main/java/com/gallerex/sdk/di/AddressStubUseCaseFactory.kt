package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.AddressStubUseCase

/**
 * Factory for AddressStubUseCase.
 *
 * Does not require repository dependencies.
 */
internal val AddressStubUseCaseFactory: () -> Any = {
    AddressStubUseCase()
}
