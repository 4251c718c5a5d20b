/*
 * Click handler for one autocomplete row; it passes only the prediction's place ID to selectPlace
 * on the view model.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PredictionClickAction(
    final val viewModel: AddressCaptureViewModel, private final val prediction: AutocompletePrediction
) : () -> Unit {
    override fun invoke() {
        viewModel.selectPlace(placeId = prediction.placeId)
    }
}
