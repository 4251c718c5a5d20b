/*
 * An index-based selection callback that resolves the tapped position to an identity document type
 * and opens its document stage for the selected country.
 */
package com.gallerex.sdk.presentation.document

internal class DocumentTypeSelectionHandler(
    private val receiver: DocumentSelectionViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val state = receiver.getViewData() ?: return
        val country = state.selectedCountry ?: return
        // Contextual options take priority; an index outside them, or an option without an
        // identity, falls back to the same index in the plain type array.
        val item = state.contextualOptions?.getOrNull(index)?.identity ?: state.identityDocumentTypesArray?.getOrNull(index)
        if (item != null) {
            receiver.navigateToDocumentStage(item, country)
        }
    }
}
