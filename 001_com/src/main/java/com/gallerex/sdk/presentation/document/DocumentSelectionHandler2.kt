/*
 * Adapts an index-only selection callback to the two-argument card-click shape, forwarding the
 * index and dropping the card data.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData

internal class DocumentSelectionHandler2(private val onSelect : (Int) -> Unit) : (Int, DocumentSelectorCardData) -> Unit {
    override fun invoke(index: Int, item: DocumentSelectorCardData) {
        onSelect(index)
    }
}
