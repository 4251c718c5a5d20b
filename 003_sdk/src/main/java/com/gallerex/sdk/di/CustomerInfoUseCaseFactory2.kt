/*
 * Builds a new CustomerInfoLoadUseCase on each call, backed by the value of
 * customerInfoSourceDependency.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoLoadUseCase

internal object CustomerInfoUseCaseFactory2 {

    val instance: () -> CustomerInfoLoadUseCase = {
        CustomerInfoLoadUseCase(
            customerInfoSource = customerInfoSourceDependency.value,
        )
    }
}
