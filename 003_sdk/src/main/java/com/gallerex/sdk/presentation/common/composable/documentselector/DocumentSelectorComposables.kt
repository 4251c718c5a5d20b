/*
 * Builds a document-type selection screen out of cards. DocumentSelectorListView places a
 * scrollable column of DocumentSelectorCard entries inside ScreenView and AnimatedColumnLayout,
 * puts a spacer after each card, and passes the resulting composable list to animatedList. A tap
 * on a card reports that card's position in cardArray, along with its model, through onCardClick.
 * Card colors come from the local SDK palette, and an optional background color replaces only the
 * base color given to the card content.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.AnimatedColumnLayout
import com.gallerex.sdk.presentation.common.withScroll
import com.gallerex.sdk.presentation.common.composable.animatedList
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Draws a flat, full-width card with a 1 dp border and leaves its inner layout and click handling
 * to DocumentCardContent.
 */
@Composable
fun DocumentSelectorCard(
    modifier: Modifier,
    data: DocumentCardModel,
    backgroundColor: Color?,
    isSelected: Boolean = true,
    onClick: () -> Unit
) {
    // The border and the Card both use this shape, so the outline follows the card's corners.
    val shape: Shape = Dimens.shapes.medium
    val cardBackgroundColor: Color = getLocalSdkColors(MaterialTheme).surface
    val cardBorderColor = getLocalSdkColors(MaterialTheme).border
    // A null backgroundColor falls back to the palette accent. This color reaches only the card
    // content, while the card itself always uses the surface color.
    val baseColor = backgroundColor ?: getLocalSdkColors(MaterialTheme).accent

    // The test tag uses data.tag when it is non-null and the id otherwise, so a card tagged
    // "passport" gets documentSelectorCard_passport.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag("documentSelectorCard_${data.tag ?: data.id}")
            .border(
                width = 1.dp,
                color = cardBorderColor,
                shape = shape
            ),
        shape = shape,
        backgroundColor = cardBackgroundColor,
        elevation = 0.dp,
    ) {
        DocumentCardContent(isSelected, onClick, data, baseColor)
    }
}


/**
 * Renders a scaffolded screen for selecting document types with selectable card options.
 */
@Composable
fun DocumentSelectorListView(
    screenTitle : String,
    content: (@Composable ColumnScope.() -> Unit)?,
    cardArray: Array<DocumentCardModel>,
    backgroundColor: Color?,
    showBackButton: Boolean = false,
    showHeader: Boolean,
    selectedCard:Any? = cardArray.size,
    documentState: BottomLogoState?,
    isEnabled: Boolean,
    onBackButtonClick: () -> Unit,
    onCardClick: (Int, DocumentCardModel) -> Unit,
) {
    ScreenView(
        screenTitle = screenTitle,
        documentState = documentState,
        isEnabled = isEnabled,
        backButtonClick = onBackButtonClick,
        showBackButton = showBackButton,
    ) {
        AnimatedColumnLayout(
            content,
            {
                // An empty cardArray builds no card column at all.
                if (cardArray.isNotEmpty()) {
                    // This scroll state is remembered inside the non-empty branch, so it exists
                    // only while cards are shown.
                    val scrollState = rememberScrollState()
                    // The weight(1f) modifier lets the card column take the space left in the
                    // parent column, and its own scroll state lets a long list scroll within that
                    // space.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .withScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each card is followed by a separator item
                        val children: List<@Composable () -> Unit> = buildList {
                            // Each lambda captures the card's index, so onCardClick receives the
                            // position in cardArray rather than the position in the interleaved
                            // list.
                            cardArray.forEachIndexed { index, cardData ->
                                add {
                                    // isSelected keeps its default, so every card is built as
                                    // selected.
                                    DocumentSelectorCard(
                                        modifier = Modifier.fillMaxWidth(),
                                        data = cardData,
                                        backgroundColor = backgroundColor,
                                        onClick = {
                                            onCardClick(index, cardData)
                                        }
                                    )
                                }
                                // With three cards, children holds six entries. A selectedCard of
                                // 1 maps to dismissIndex 2, and the default of 3 maps to 6, one
                                // past the last entry. A non-Int selectedCard is passed on
                                // unchanged.
                                add {
                                    // The 8 dp gap also follows the last card.
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }
                        // The card list holds two entries per card (card, then spacer), so card i
                        // sits at list position 2*i; a card index in selectedCard is doubled for
                        // dismissIndex, so the default cardArray.size lands past the list's end.
                        animatedList(
                            dismissIndex = (selectedCard as? Int)?.let { it * 2 } ?: selectedCard,
                            animationDuration = 200L,
                            items = children,
                            showHeader = showHeader
                        )
                    }
                }
            },
            null,
            null,
            true,
            rememberScrollState(),
        )
    }
}
