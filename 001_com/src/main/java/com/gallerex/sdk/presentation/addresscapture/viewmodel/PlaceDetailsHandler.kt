package com.gallerex.sdk.presentation.addresscapture.viewmodel

import android.util.Log
import com.gallerex.sdk.data.remote.model.request.PlacesAddressComponent
import com.google.android.libraries.places.api.net.FetchPlaceResponse

/**
 * Places SDK callback for fetchPlace: maps the raw address components into the contract type
 * and forwards them to [AddressCaptureViewModel.onAddressComponents].
 */
internal class PlaceDetailsHandler(private val viewModel: AddressCaptureViewModel) :
    (FetchPlaceResponse) -> Unit {

    override fun invoke(response: FetchPlaceResponse) {
        // A place with no address components yields null, and the ViewModel is then not called.
        val components = response.place.addressComponents?.asList()?.map {
            // A missing short name becomes an empty string so the component is still forwarded.
            PlacesAddressComponent(it.name, it.shortName ?: "", it.types)
        }
        components?.let { viewModel.onAddressComponents(it) }
        Log.d("GalleRexSDK", "fetchPlace() -> Success: ${response.place}")
    }
}
