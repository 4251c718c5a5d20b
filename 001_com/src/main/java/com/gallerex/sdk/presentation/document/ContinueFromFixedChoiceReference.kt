package com.gallerex.sdk.presentation.document

internal class ContinueFromFixedChoiceReference(private val receiver: DocumentSelectionViewModel) :
    () -> Unit {
    override fun invoke() {
        // Uses the first fixed document type; nothing happens if the country or the types are
        // missing.
        val country = receiver.state?.selectedCountry ?: return
        val defaultType = receiver.state?.identityDocumentTypesArray?.firstOrNull() ?: return
        receiver.navigateToDocumentStage(defaultType, country)
    }
}
