package com.gallerex.sdk.presentation.document

class DocumentTypeSelectionHandler(
    private val receiver: DocumentViewModel,
) : (Int) -> Unit {
    /**
     * Index is checked against the contextual options first, then the identity document types; an
     * out-of-range index opens nothing.
     */
    override fun invoke(index: Int) {
        // Without view data or a selected country the tap is ignored.
        val state = receiver.getViewData() ?: return
        val country = state.selectedCountry ?: return
        val item = state.contextualOptions?.getOrNull(index)?.documentType ?: state.identityDocumentTypesArray?.getOrNull(index)
        if (item != null) {
            receiver.openDocumentStage(item, country)
        }
    }
}
