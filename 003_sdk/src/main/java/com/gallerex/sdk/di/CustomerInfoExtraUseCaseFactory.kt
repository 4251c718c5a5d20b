/*
 * Builds a new CustomerInfoRequestMapper on each call, giving it the value of
 * taxNumberFieldResolverDependency.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoRequestMapper

internal object CustomerInfoExtraUseCaseFactory {

    val instance: () -> CustomerInfoRequestMapper = {
        CustomerInfoRequestMapper(
            taxNumberFieldResolver = taxNumberFieldResolverDependency.value,
        )
    }
}
