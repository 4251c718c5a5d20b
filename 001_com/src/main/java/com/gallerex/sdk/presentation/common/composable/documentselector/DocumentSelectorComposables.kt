/*
 * Compose building blocks for a document-selector screen: DocumentSelectorListView places a
 * scrollable card list inside ScreenView, and DocumentSelectorCard draws one flat, outlined card.
 * Both resolve nullable inputs to theme or logo defaults, then pass rendering to content builders
 * and invoke the lambdas those builders return on the spot.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.domain.model.DefaultLogo
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.HiddenLogo
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * A null tint falls back to the theme defaultTint, and the test tag uses testKey, or headerText
 * when testKey is null.
 */
@Composable
fun DocumentSelectorCard(
    modifier: Modifier,
    data: DocumentSelectorCardData,
    tint: Color?,
    enabled : Boolean = true,
    onClick: () -> Unit,
) {
    // Zero elevation plus a border drawn by the modifier in the same medium shape gives a flat
    // card whose outline follows its corners.
    Card(
        shape = AppShapes.shapes.medium,
        backgroundColor = MaterialTheme.localSdkColors.cardBackground,
        border = null,
        elevation = 0.dp,
        modifier = modifier
            .fillMaxWidth()
            .testTag("documentSelectorCard_${data.testKey ?: data.headerText}")
            .border(
                1.dp,
                MaterialTheme.localSdkColors.borderColor,
                shape = AppShapes.shapes.medium
            )
    ) {
        DocumentSelectorCardContent(
            enabled = enabled,
            onClick = onClick,
            item = data,
            tint = tint ?: MaterialTheme.localSdkColors.defaultTint,
        )()
    }
}

@Composable
fun DocumentSelectorListView(
    screenTitle: String,
    content: @Composable ColumnScope.() -> Unit,
    cardArray: Array<DocumentSelectorCardData>,
    tintColor: Color?,
    buttonEnabled:Boolean = false,
    selectable: Boolean,
    cardVisibility: Int? = cardArray.size,
    config: DocumentModel?,
    isVisible: Boolean,
    onBackButtonClick: () -> Unit,
    onCardClick: (Int, DocumentSelectorCardData) -> Unit,
) {
    // The logo is HiddenLogo when isVisible is false, otherwise config, or DefaultLogo if config
    // is null; the screen is enabled when buttonEnabled or selectable is true.
    ScreenView(
        screenTitle = screenTitle,
        bottomLogoState = if (isVisible) config ?: DefaultLogo else HiddenLogo,
        enabled = buttonEnabled || selectable,
        onBackPressedCallback = onBackButtonClick,
    ) {
        // cardVisibility, which defaults to the card count, is passed as key, and only selectable
        // enables the cards.
        DocumentSelectorScrollableContent(
            content = content,
            items = cardArray,
            key = cardVisibility,
            enabled = selectable,
            color = tintColor,
            itemContent = onCardClick
        )(this)
    }
}
