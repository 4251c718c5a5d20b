package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.CustomerInfoRepository
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase

/** Builds the customer info submission use case that UseCaseProvider.lazyExtraUseCases shares. */
internal object ExtraUseCasesFactory : () -> Any {
    /**
     * Reading value initializes the shared lazy repository. The cast throws if the repository is
     * not a CustomerInfoRepository.
     */
    override fun invoke() = SaveCustomerInfoUseCase(RepositoryProvider.lazyCustomerInfoRepository.value as CustomerInfoRepository)
}
