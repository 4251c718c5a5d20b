package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.AddressRepository
import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressFlowUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressUploadUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.AddressCaptureStageUseCases

/**
 * Factory for AddressCaptureStageUseCases grouped use cases.
 *
 * Builds the address capture stage use cases from the address and SDK result repositories.
 */
internal val AddressCaptureUseCasesFactory: () -> AddressCaptureStageUseCases = {
    val addressRepository = RepositoryProvider.lazyAddressRepository.value as AddressRepository
    val sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as com.gallerex.sdk.domain.repository.SdkResultRepository

    AddressCaptureStageUseCases(
        submitAddress = AddressFlowUseCase(addressRepository),
        updateAddress = AddressUploadUseCase(addressRepository),
        saveCountry = SdkResultUseCase(sdkResultRepository),
        getCountry = SdkResultRepositoryHolder(sdkResultRepository),
        updateResult = SaveStageResultUseCase(sdkResultRepository),
        transformAutocompleteAddress = AddressCaptureUseCase(addressRepository),
    )
}
