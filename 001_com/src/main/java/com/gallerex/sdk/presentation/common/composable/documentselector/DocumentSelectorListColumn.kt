/*
 * Lays out the document cards as an animated vertical list that fills the remaining height of the
 * surrounding column. Each card becomes a DocumentSelectorListItem and goes, with a spacer after
 * it, to AnimatedColumn as one flat list of composables. itemContent receives the index and item
 * of the tapped card.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn

internal class DocumentSelectorListColumn(
    private val items: Array<DocumentSelectorCardData>,
    private val key: Any?,
    private val enabled: Boolean,
    private val color: Color?,
    private val itemContent: (Int, DocumentSelectorCardData) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // With no items nothing is emitted, so no weighted space is claimed in the parent.
        if (items.isNotEmpty()) {
            // weight is only available in ColumnScope, so the parent's scope is entered to build
            // the modifier.
            val modifier = with(scope) { Modifier.fillMaxSize().weight(1f) }
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AnimatedColumn(
                    delayMillis = 200L,
                    content =
                    items
                        .flatMapIndexed { index, item ->
                            // Each card is followed by a divider
                            buildList<@Composable () -> Unit> {
                                add {
                                    DocumentSelectorListItem(
                                        item = item,
                                        color = color,
                                        content = itemContent,
                                        index = index,
                                    ).invoke()
                                }
                                add { Spacer(Modifier.height(8.dp)) }
                            }
                        },
                    key = key ?: items.size,
                    selected = enabled,
                )
            }
        }
    }
}
