package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.domain.model.DocumentModel

/**
 * Carries every DocumentSelectorListView argument so the view can be handed on as a stable
 * composable lambda. Note that action is passed as onCardClick, so it gets the tapped index and
 * item, while onClick takes no arguments.
 */
internal class DocumentSelectorListRecomposer(
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
    private val items: Array<DocumentSelectorCardData>,
    private val color: Color?,
    private val enabled: Boolean,
    private val selectable: Boolean,
    private val selectedKey: Int?,
    private val model: DocumentModel,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val action: (Int, DocumentSelectorCardData) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentSelectorListView(
            screenTitle = title,
            content = content,
            cardArray = items,
            tintColor = color,
            buttonEnabled = enabled,
            selectable = selectable,
            cardVisibility = selectedKey,
            config = model,
            isVisible = expanded,
            onBackButtonClick = onClick,
            onCardClick = action,
        )
    }
}
