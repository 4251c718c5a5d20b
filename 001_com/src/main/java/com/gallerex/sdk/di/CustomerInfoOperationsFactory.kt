package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoDataUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoRequestMapper

/**
 * Factory for CustomerInfoRequestMapper.
 *
 * Constructs customer information request mapper from the shared CustomerInfoDataUseCase instance.
 */
internal val CustomerInfoOperationsFactory: () -> Any = {
    CustomerInfoRequestMapper(
        getTaxFieldConfigUseCase = UseCaseProvider.lazyCustomerInfoUseCases.value as CustomerInfoDataUseCase,
    )
}
