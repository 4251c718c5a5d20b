/*
 * Builds the scrollable body of the document selector: the caller's content followed by the card
 * list column, both passed to AnimatedColumnLayout. The list column is created anew on each
 * composition and invoked with the lambda's ColumnScope receiver, so its weight modifier applies
 * inside that layout.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.presentation.common.AnimatedColumnLayout

internal class DocumentSelectorScrollableContent(
    private val content: @Composable ColumnScope.() -> Unit,
    private val items: Array<DocumentSelectorCardData>,
    private val key: Any?,
    private val enabled: Boolean,
    private val color: Color?,
    private val itemContent: (Int, DocumentSelectorCardData) -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // rememberScrollState keeps the scroll position across recompositions.
        AnimatedColumnLayout(
            content,
            { DocumentSelectorListColumn(
                items = items,
                key = key,
                enabled = enabled,
                color = color,
                itemContent = itemContent,
            ).invoke(this) },
            null,
            null,
            true,
            rememberScrollState(),
        )
    }
}
