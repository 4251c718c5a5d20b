/*
 * Forwards each Places autocomplete response to the view model by publishing its prediction list
 * into autocompletePredictions, replacing the previous value.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class AutocompletePredictionsHandler(private val viewModel: AddressCaptureViewModel) :
    (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        viewModel.autocompletePredictions.value = response.autocompletePredictions
    }
}
