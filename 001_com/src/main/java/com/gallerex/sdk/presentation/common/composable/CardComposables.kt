package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

// Define the Composable functions for CardView, CardHeaderText, and CardDescriptionText

/**
 * A composable that displays a customizable card with an icon, an optional title and a description.
 *
 * @param modifier The [Modifier] to be applied to the card. Default is [Modifier].
 * @param backgroundColor The background color of the card.
 * @param borderColor The border color of the card.
 * @param painter The painter for rendering the icon.
 * @param colorFilter The color filter to apply to the icon.
 * @param iconContentDescription The content description of the icon.
 * @param title Optional title text to display.
 * @param textAlign The alignment of the title text.
 * @param textColor The color of the title text.
 * @param textMaxLines The maximum number of lines for the title text.
 * @param description The description text to display.
 * @param descriptionAlign The alignment of the description text.
 * @param textColor2 The color of the description text.
 * @param textMaxLines2 The maximum number of lines for the description text.
 * @param iconSize The size of the icon.
 * @param elevation The spacing used inside the card.
 * @param selected Whether the card is currently selected.
 * @param verticalAlignment The vertical arrangement of the texts.
 * @param contentPadding Optional padding of the card content.
 * @param onClick The callback to be invoked when the card is clicked.
 */
@Composable
fun CardView(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    painter: Painter,
    colorFilter: ColorFilter,
    iconContentDescription: String = stringResource(R.string.cc_card_view_icon_default_content_description),
    title: String? = null,
    textAlign: TextAlign = TextAlign.Start,
    textColor: Color = MaterialTheme.getLocalSdkColors().primaryText,
    textMaxLines: Int = 2,
    description: String,
    descriptionAlign: TextAlign = TextAlign.Start,
    textColor2: Color,
    textMaxLines2: Int = 3,
    iconSize: Float,
    elevation: Dp = Dp(SpacingSize.Large.value().toFloat()),
    selected: Boolean = true,
    verticalAlignment: Arrangement.Vertical = Arrangement.Center,
    contentPadding: Dp? = null,
    onClick: () -> Unit
) {
    // The same shape is used for the border and the card so the 1dp outline follows the clipped
    // corners.
    val cardShape = AppShapes.shapes.medium
    // This flag starts false and nothing here sets it, so the icon always gets end padding and the
    // column never gets its extra vertical padding.
    val defaultContentPadding = remember { mutableStateOf(false) }

    // Card elevation is fixed at 0dp; the elevation parameter is used only as inner spacing, never
    // as a shadow.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, cardShape),
        shape = cardShape,
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        // The click target is this row inside the card, so the ripple stays within the card shape.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(onClick = onClick) // Make the whole card clickable
                .then(
                    if (selected) {
                        // A selected card gets 3dp of extra inset, so its content sits 3dp further
                        // in than an unselected card's.
                        Modifier.padding(3.dp)
                    } else {
                        Modifier
                    }
                )
        ) {
            // A non-null contentPadding replaces the elevation-based spacing instead of adding to
            // it.
            Row(modifier = Modifier.padding(contentPadding ?: elevation),
                verticalAlignment = Alignment.CenterVertically) {
                // iconSize is a Float taken as dp, so 24f gives a 24dp icon.
                Image(
                    painter = painter,
                    contentDescription = iconContentDescription,
                    colorFilter = colorFilter,
                    modifier = Modifier
                        .size(iconSize.dp)
                        .then(if (defaultContentPadding.value) { Modifier } else Modifier.padding(end = elevation)
                        )
                )
                // Weight 1f lets the text column take the width left after the icon, so long text
                // wraps instead of pushing the icon out.
                Column(
                    verticalArrangement = verticalAlignment,
                    modifier = Modifier
                        .weight(1f)
                        .then(if (description.isEmpty() || !defaultContentPadding.value) { Modifier } else Modifier.padding( bottom = (elevation/1.3f), top = (elevation/2f)))
                ) {
                    // With a null title only the description is drawn, and verticalAlignment
                    // places it within the column.
                    title?.let {
                        CardHeaderText(
                            text = title,
                            textAlign = textAlign,
                            color = textColor,
                            maxLines = textMaxLines
                        )
                    }
                    // The description is drawn even when empty, and isBold is fixed to false so it
                    // never matches the header style.
                    CardDescriptionText(
                        text = description,
                        textAlign = descriptionAlign,
                        color = textColor2,
                        maxLines = textMaxLines2,
                        isBold = false
                    )
                }
            }
        }
    }
}

/**
 * Composable for displaying the header text inside the card.
 */
@Composable
fun CardHeaderText(
    text: String,
    textAlign: TextAlign,
    color: Color,
    maxLines: Int
) {
    // Text past maxLines is cut off with no ellipsis, since no overflow is set.
    Text(
        text = text,
        color = color,
        style = MaterialTheme.getLocalSdkTypography().header,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

/**
 * Composable for displaying the description text inside the card.
 */
@Composable
fun CardDescriptionText(
    text: String,
    textAlign: TextAlign,
    color: Color,
    maxLines: Int,
    isBold: Boolean
) {
    SmallBodyText(
        text = text,
        maxLines = maxLines,
        marquee = false,
        textAlign = textAlign,
        color = color
    )
}
