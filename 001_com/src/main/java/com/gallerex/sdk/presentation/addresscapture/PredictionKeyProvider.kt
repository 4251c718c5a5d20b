package com.gallerex.sdk.presentation.addresscapture

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PredictionKeyProvider(
    private val predictions: List<AutocompletePrediction>
) : (Int) -> Any? {
    // Reads the item at the index, but gives the item no content type.
    override fun invoke(index: Int): Any? {
        // Throws if the index is out of range, even though the item itself is unused.
        predictions[index]
        return null
    }
}
