/*
 * Draws one router card as an outlined card with the theme's small shape, a one-dp border in the
 * SDK border colour, and the SDK text colour for content. The same RouteSelectionAction handles
 * clicks on the card and is passed to RouterCardItemContent, so taps on the card or the inner row
 * both select it.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
private fun RouterCardItem(
    cardItem: RouterCard,
    onSelect: RouteSelectionAction,
) {
    val cardShape = MaterialTheme.shapes.small
    val colors = MaterialTheme.getLocalSdkColors()
    OutlinedCard(
        onClick = onSelect,
        shape = cardShape,
        colors = CardDefaults.outlinedCardColors(
            contentColor = colors.textColor,
        ),
        border = BorderStroke(1.dp, colors.borderColor),
    ) {
        RouterCardItemContent(onSelect, cardItem)
    }
}
