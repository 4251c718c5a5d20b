/*
 * Builds a TaxNumberFieldResolver on each call. It gets an ID-document results reader and an
 * address-country lookup, both reading ServiceLocator.repository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.GetIdDocumentResultsUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.TaxNumberFieldResolver
import com.gallerex.sdk.domain.usecase.result.GetAddressCountry

internal object CustomerInfoUseCaseFactory : () -> TaxNumberFieldResolver {
    override fun invoke() = TaxNumberFieldResolver(
        getIdDocumentResultsUseCase = GetIdDocumentResultsUseCase(ServiceLocator.repository),
        getAddressCountryUseCase = GetAddressCountry(ServiceLocator.repository),
    )
}
