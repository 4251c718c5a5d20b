package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.domain.model.DocumentModel

/**
 * Carries every DocumentSelectorListView argument so the view can be handed on as a stable
 * composable lambda. Note that action is passed as itemContent, so it gets the tapped index and
 * item, while onClick takes no arguments.
 */
internal class DocumentSelectorListRecomposer(
    private val title: String?,
    private val content: @Composable (ColumnScope.() -> Unit)?,
    private val items: Array<DocumentSelectorCardData>,
    private val color: Color?,
    private val enabled: Boolean,
    private val selectable: Boolean,
    private val selectedKey: Any?,
    private val model: DocumentModel,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val action: (Int, DocumentSelectorCardData) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentSelectorListView(
            title = title,
            content = content,
            items = items,
            color = color,
            enabled = enabled,
            selectable = selectable,
            selectedKey = selectedKey,
            model = model,
            expanded = expanded,
            onClick = onClick,
            itemContent = action,
        )
    }
}
