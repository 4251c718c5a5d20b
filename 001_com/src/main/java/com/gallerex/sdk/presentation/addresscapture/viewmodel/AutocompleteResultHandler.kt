/*
 * Serves as the success callback for an autocomplete predictions request. Each response replaces
 * the ViewModel's predictions with the returned list and logs it.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import android.util.Log
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Places SDK callback for findAutocompletePredictions: forwards the predictions into
 * [AddressCaptureViewModel.predictions].
 */
internal class AutocompleteResultHandler(private val viewModel: AddressCaptureViewModel) :
    (FindAutocompletePredictionsResponse) -> Unit {

    override fun invoke(response: FindAutocompletePredictionsResponse) {
        // The whole list is assigned, not appended, so a later response drops earlier predictions.
        viewModel.predictions.value = response.autocompletePredictions
        Log.d("GalleRexSDK", "searchAddress() -> Success: ${response.autocompletePredictions}")
    }
}
