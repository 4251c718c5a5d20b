package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData

/**
 * Forwards the index of the selected document card to the navigator.
 */

class DocumentTypeSelectedLambda(private val onDocumentSelected: DocumentSelectionNavigator) : (Int, DocumentSelectorCardData) -> Unit { override fun invoke(index: Int, cardData: DocumentSelectorCardData) : Unit {
        // Only the index is forwarded; the card data is ignored, so the navigator resolves the
        // type from its own lists.
        return onDocumentSelected.invoke(index.toInt())
    }
}
