/*
 * Maps each state of the country-list load onto the selection view model. Loading sets the loading
 * flag, an error clears it and shows the error, and success clears it and publishes the list with
 * a suggested country.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Resource
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.country.CountrySelectorData

class ProcessCountriesListReference(
    private val receiver: CountrySelectionViewModel,
) : suspend (Resource<*>) -> Unit {
    override suspend operator fun invoke(result: Resource<*>) {
        when (result) {
            is LoadingState -> receiver.updateState(isLoading = true)

            is SuccessResult<*> -> run {
                @Suppress("UNCHECKED_CAST")
                val data = result.data as List<Country>
                // The detected country is suggested only if the loaded list contains it; a
                // detected country missing from the list yields Country.UNSPECIFIED.
                receiver.updateState(
                    isLoading = false,
                    viewData =
                    CountrySelectorData(
                        countryList = data,
                        suggestedCountry = if (data.contains(receiver.country)) receiver.country else Country.UNSPECIFIED,
                        documentType = null,
                    ),
                )
            }

            is ErrorResult<*> -> receiver.updateState(isLoading = false, error = result.error)
        }
    }
}
