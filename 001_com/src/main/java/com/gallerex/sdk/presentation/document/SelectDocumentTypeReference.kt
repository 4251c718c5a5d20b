/*
 * Selects a document card by index and navigates to the document stage for that card's document
 * type and the selected country.
 */
package com.gallerex.sdk.presentation.document

internal class SelectDocumentTypeReference(private val receiver: DocumentSelectionViewModel) :
    (Int) -> Unit {
    override fun invoke(cardIndex: Int) {
        // Without a selected country, the action does nothing.
        val country = (receiver.currentState() as DocumentAndCountrySelectorViewData?)?.selectedCountry ?: return
        // The type comes from contextualOptions[cardIndex].identity first. If the options are
        // null, the index is out of range, or the identity is null, it falls back to
        // identityDocumentTypesArray[cardIndex]. For example, with 2 options and cardIndex 3, it
        // uses array index 3, or returns if that index doesn't exist either.
        val selectedCard = (receiver.currentState() as DocumentAndCountrySelectorViewData?)
            ?.contextualOptions
            ?.getOrNull(cardIndex)
            ?.identity
            ?: (receiver.currentState() as DocumentAndCountrySelectorViewData?)?.identityDocumentTypesArray?.getOrNull(cardIndex)
            ?: return

        receiver.navigateToDocumentStage(selectedCard, country)
    }
}
