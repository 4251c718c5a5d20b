/*
 * Bundles the scan state and five callback objects and passes them unchanged, in constructor
 * order, to DocumentAndCountrySelectorScreen when composed.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

internal class DocumentSelectorComposable(

    private val scanState: ScreenState,
    private val backCallback: BackButtonAction,
    private val callbacks : CountrySelectionReference,
    private val selection : NoSuchCountryReference,
    private val onSelect : SelectDocumentTypeReference,
    private val onAction : ContinueFromFixedChoiceReference
) {
    /**
     * The arguments are fixed at construction, so changing any of them needs a new instance.
     */
    @Composable
    fun Content() {
        DocumentAndCountrySelectorScreen(scanState, backCallback, callbacks, selection, onSelect, onAction)
    }
}
