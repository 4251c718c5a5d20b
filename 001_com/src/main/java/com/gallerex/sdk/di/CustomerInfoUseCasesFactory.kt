package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoDataUseCase
import com.gallerex.sdk.domain.usecase.result.AddressCountry

/**
 * Factory for CustomerInfoDataUseCase.
 *
 * Constructs it from use cases built on the SDK result repository.
 */
internal val CustomerInfoUseCasesFactory: () -> Any = {
    val sdkResultRepo =
        RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository

    CustomerInfoDataUseCase(
        getCustomerUseCase = SdkResultHolder(sdkResultRepo),
        getAddressCountryUseCase = AddressCountry(sdkResultRepo),
    )
}
