/*
 * Continue action for the document screen. It reads the current state, takes its selected country
 * and the first document type, and navigates to the document stage with both.
 */
package com.gallerex.sdk.presentation.document

internal class ContinueFromFixedChoiceReference(private val receiver: DocumentSelectionViewModel) :
    () -> Unit {
    override fun invoke() {
        // The cast yields null when the state is null, and the ?: return then stops without
        // navigating. A state of any other type makes the cast throw.
        val country = (receiver.currentState() as DocumentAndCountrySelectorViewData?)?.selectedCountry ?: return
        // An empty type array makes firstOrNull return null, so nothing happens.
        val defaultType = (receiver.currentState() as DocumentAndCountrySelectorViewData?)?.identityDocumentTypesArray?.firstOrNull() ?: return
        receiver.navigateToDocumentStage(defaultType, country)
    }
}
