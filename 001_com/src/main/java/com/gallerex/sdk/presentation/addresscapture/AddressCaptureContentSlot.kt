package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Content of the address capture screen's user action view.
 */
@Composable
fun ColumnScope.AddressCaptureContentSlot(
    viewModel: AddressCaptureViewModel,
    stageState: State<AddressCaptureMode>,
    countryState: State<Country>,
    propertyNumberState: State<String>,
    addressesState: State<List<AddressSuggestion>>
) {
    // The addresses state is read once for both arguments so that searching always agrees with
    // the list passed in the same composition.
    AddressCaptureContent(
        vm = viewModel,
        mode = stageState.value,
        country = countryState.value,
        query = propertyNumberState.value,
        searching = addressesState.value.isNotEmpty(),
        suggestions = addressesState.value
    )
}
