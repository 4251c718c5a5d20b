/*
 * Turns a fetched place's address components into CountryListContent entries and routes them one
 * of two ways. When StageNavigator.finished is set, the fields are picked out locally with
 * AddressFieldFinder and passed straight to handleTransformedAddress wrapped in Success. Otherwise
 * the components go to validateAddressCoroutine on the view model's scope. A place without address
 * components produces no update.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.data.remote.model.request.CountryListContent
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.addresscapture.util.AddressFieldFinder
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.launch

class PlaceDetailsHandler(private val viewModel: AddressCaptureViewModel) :
    (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        // A component with no short name is stored with an empty string, so every entry's second
        // field is non-null; a null component list stays null and skips both branches below.
        val addressComponents = response.place.addressComponents?.asList()?.map {
            CountryListContent(it.name, it.shortName ?: "", it.types)
        } as ArrayList<CountryListContent>?

        if (addressComponents != null) {
            if (StageNavigator.finished) {
                // The selected country is read up front and used when no country component is found
                val fallbackCountry = viewModel.selectedCountry.value!!.name
                // Fields are looked up by Places component type: city accepts locality or
                // postal_town, and building accepts premise or subpremise. Only state and country
                // pass true as the third argument, and only country falls back when its lookup
                // returns null.
                val transformAutocompleteAddressResponseModel =
                    TransformAutocompleteAddressResponseModel(
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("street_number"),
                            false
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("premise", "subpremise"),
                            false
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("route"),
                            false
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("locality", "postal_town"),
                            false
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("administrative_area_level_1"),
                            true
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("postal_code"),
                            false
                        ),
                        AddressFieldFinder.findAddressValue(
                            addressComponents,
                            arrayOf("country"),
                            true
                        ) ?: fallbackCountry
                    )
                // Returning here keeps the remote validation below from also running for the same
                // place.
                viewModel.handleTransformedAddress(Success(transformAutocompleteAddressResponseModel))
                return
            }
            // Launched in viewModelScope, so the validation coroutine is cancelled when the view
            // model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.validateAddressCoroutine(addressComponents)
            }
        }
    }
}
