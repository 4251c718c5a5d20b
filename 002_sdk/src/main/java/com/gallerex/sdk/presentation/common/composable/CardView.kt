/*
 * Draws a full-width Material card outlined by a 1 dp border in the content colour. The image,
 * texts and click handling are delegated to CardViewContent. CardView owns the shape and a
 * remembered Boolean state and passes them down with its other arguments. CardHeaderText draws
 * text in the card header typography, and CardDescriptionText hands its text to CardDescription.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.themeColors

@Composable
internal fun CardView(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    painter: Painter,
    colorFilter: ColorFilter?,
    title: String = stringResource(R.string.cc_card_view_icon_default_content_description),
    subtitle: String? = null,
    titleStyle: TextAlign = TextAlign.Start,
    titleColor: Color = MaterialTheme.themeColors.cardTitle,
    subtitleStyle: Int = 2,
    subtitle2: String,
    textAlign: TextAlign = TextAlign.Start,
    subtitle3: Color,
    subtitleMaxLines: Int = 3,
    dimension: Dp,
    dimension2: Dp = SpacingSize.Large.size.dp,
    enabled: Boolean = true,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    block: Dp? = null,
    nullableLambda: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The border and the card use the same medium shape, so the outline follows the card's rounded
    // edges.
    val shape = CCDesign.createShapes().medium
    // Starts false and survives recomposition; CardViewContent receives it as a MutableState that
    // it can read and change.
    val state = remember { mutableStateOf(false) }
    // The caller's modifier comes first, then full width, then the border. Elevation is zero, so
    // only the border sets the card apart from its background.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, contentColor, shape),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        // Only nullableLambda is applied to the content inside the card; modifier shapes only the
        // outer Card.
        CardViewContent(
            modifier = nullableLambda,
            enabled = enabled,
            onClick = onClick,
            dimension = dimension,
            painter = painter,
            block = block,
            dimension2 = dimension2,
            titleColor = titleColor,
            subtitle3 = subtitle3,
            subtitleMaxLines = subtitleMaxLines,
            colorFilter = colorFilter,
            title = title,
            subtitle2 = subtitle2,
            subtitle = subtitle,
            verticalArrangement = verticalArrangement,
            state = state,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            textAlign = textAlign
        )
    }
}

@Composable
internal fun CardHeaderText(
    text: String,
    style: TextAlign,
    color: Color,
    maxLines: Int
) {
    // The style parameter is a TextAlign and only sets alignment; the text style always comes from
    // appTypography.cardHeader.
    Text(
        text = text,
        color = color,
        textAlign = style,
        maxLines = maxLines,
        style = MaterialTheme.appTypography.cardHeader
    )
}

@Composable
internal fun CardDescriptionText(
    text: String,
    style: TextAlign,
    color: Color,
    maxLines: Int,
    enabled: Boolean
) {
    // Passes every argument to CardDescription unchanged.
    CardDescription(
        text = text,
        maxLines = maxLines,
        enabled = enabled,
        style = style,
        color = color
    )
}
