/*
 * Adapts a (index, card) selection callback to a DocumentSelectionHandler that takes only the
 * index.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData

internal class DocumentIndexSelectedHandler(private val onSelected: DocumentSelectionHandler) :
    (Int, DocumentSelectorCardData) -> Unit {
    override fun invoke(index: Int, card: DocumentSelectorCardData) {
        // The card argument is dropped, so the handler must work out the selection from the index
        // alone.
        onSelected(index)
    }
}
