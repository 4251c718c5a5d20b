/*
 * Builds a new CustomerInfoFlowUseCase over ServiceLocator.customerInfoRepository on each call;
 * DependencyContainer caches it through lazy.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoFlowUseCase

/**
 * Lazily creates the [CustomerInfoFlowUseCase] singleton.
 */
object CustomerInfoUseCaseProvider : Function0<CustomerInfoFlowUseCase> {
    override fun invoke(): CustomerInfoFlowUseCase =
        CustomerInfoFlowUseCase(ServiceLocator.customerInfoRepository)
}
