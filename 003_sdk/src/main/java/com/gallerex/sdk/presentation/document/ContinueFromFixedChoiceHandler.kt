/*
 * A continue callback that takes the first identity document type from the selection view data and
 * opens its document stage for the selected country. It returns silently if view data, country or
 * that first type is absent.
 */
package com.gallerex.sdk.presentation.document

internal class ContinueFromFixedChoiceHandler(
    private val receiver: DocumentSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = receiver.getViewData() ?: return
        val country = state.selectedCountry ?: return
        val item = state.identityDocumentTypesArray?.firstOrNull() ?: return
        receiver.navigateToDocumentStage(item, country)
    }
}
