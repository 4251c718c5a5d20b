/*
 * Passes its address-capture inputs unchanged to SearchModeContent, so callers get search-mode
 * content through one composable.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * The arguments are passed by position, so their order must match SearchModeContent's parameters;
 * the nullable country and error are passed on as they are.
 */
@Composable
fun AddressCaptureContentRecomposer(
    viewModel: AddressCaptureViewModel,
    selectedCountry: Country?,
    selectedCountryValidationError: String?,
    hasFieldErrors: Boolean,
    statusMessages: List<String>,
) = SearchModeContent(
    viewModel,
    selectedCountry,
    selectedCountryValidationError,
    hasFieldErrors,
    statusMessages,
)
