/*
 * Passes the mode, selected country, validation error, error flag and list by position to
 * AddressCaptureContent without changing them.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Unlike AddressCaptureContentRecomposer, the country and error here are non-null, and the
 * statusMessages slot holds AddressSuggestion items; the order must match AddressCaptureContent's
 * parameters.
 */
@Composable
fun AddressCaptureStateRecomposer(
    viewModel: AddressCaptureViewModel,
    mode: AddressCaptureMode,
    selectedCountry: Country,
    selectedCountryValidationError: String,
    hasFieldErrors: Boolean,
    statusMessages: List<AddressSuggestion>,
) = AddressCaptureContent(
    viewModel,
    mode,
    selectedCountry,
    selectedCountryValidationError,
    hasFieldErrors,
    statusMessages,
)
