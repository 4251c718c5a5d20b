/*
 * Search-box callback: stores the typed text, then fetches predictions only for long enough input.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressTextChangeHandler(
    private val viewModel: AddressCaptureViewModel, val clearOnShortInput: Boolean
) : (String) -> Unit {
    override fun invoke(updated: String) {
        with(viewModel) {
            searchText.value = updated
            val minLength = 4
            // Trimmed length must exceed 4: "Main St" (7) fetches, " Main " (4) does not; the old
            // list is cleared only if clearOnShortInput.
            if (updated.trim().length > minLength) {
                fetchPredictions(updated)
            } else if (clearOnShortInput) {
                predictions.value = listOf()
            }
        }
    }
}
