package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.domain.usecase.addresscapture.FetchAddressUseCase

/**
 * Factory for FetchAddressUseCase.
 *
 * Builds it on the remote contextualization repository.
 */
internal val CaptureRemoteUseCaseFactory: () -> FetchAddressUseCase = {
    FetchAddressUseCase(
        repository = RepositoryProvider.lazyContextualizationRepository.value as ContextualizationRepository,
    )
}
