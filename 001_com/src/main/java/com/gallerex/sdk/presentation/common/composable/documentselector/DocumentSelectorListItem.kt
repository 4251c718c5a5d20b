/*
 * Turns one list entry into a full-width DocumentSelectorCard whose click calls content with this
 * entry's index and data.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class DocumentSelectorListItem(
    private val item: DocumentSelectorCardData,
    private val color: Color?,
    private val content: (Int, DocumentSelectorCardData) -> Unit,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        // The handler is remembered with content, index and item as keys, so the same instance is
        // reused across recompositions until one of them changes.
        DocumentSelectorCard(
            modifier = modifier,
            data = item,
            tint = color,
            onClick = remember(content, index, item) { DocumentSelectorItemClickHandler(content, index, item) },
        )
    }
}
