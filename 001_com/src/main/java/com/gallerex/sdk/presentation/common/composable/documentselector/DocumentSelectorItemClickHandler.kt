/*
 * Binds a list position and its card data to a shared callback, giving a no-argument click handler
 * that forwards both.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

internal class DocumentSelectorItemClickHandler(
    private val action: (Int, DocumentSelectorCardData) -> Unit,
    private val index: Int,
    private val item: DocumentSelectorCardData,
) : () -> Unit {
    override fun invoke() {
        action(index, item)
    }
}
