/*
 * Fills a lazy list with one PredictionItemContent per prediction, passing the same list for rows
 * and divider placement.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.lazy.LazyListScope

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PredictionListContent(
    val predictions: List<AutocompletePrediction>,
    val viewModel: AddressCaptureViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With key = null items are keyed by position, and every item's content type is null.
        scope.items(
            count = predictions.size, key = null, contentType = PredictionKeyProvider(predictions)
        ) {
            with(PredictionItemContent(predictions = predictions, predictions, viewModel)) {
                invoke(it)
            }
        }
    }
}
