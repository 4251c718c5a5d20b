package com.gallerex.sdk.presentation.addresscapture

/** An address search suggestion is a Places autocomplete prediction. */
typealias AddressSuggestion = com.google.android.libraries.places.api.model.AutocompletePrediction
