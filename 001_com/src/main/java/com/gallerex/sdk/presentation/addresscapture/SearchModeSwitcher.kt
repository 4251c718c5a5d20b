/*
 * Switches the screen to search mode with an empty query, no saved search job and no predictions,
 * and calls refresh only after all are reset.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class SearchModeSwitcher(
    val viewModel: AddressCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            mode.value = AddressCaptureMode.SEARCH
            searchText.value = ""
            searchJob = null
            predictions.value = emptyList()
            refresh()
        }
    }
}
