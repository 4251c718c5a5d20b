/*
 * Renders the inside of a router card as one clickable row: a leading icon, a bold title with an
 * optional description under it, and a trailing arrow. The row acts as a button and merges its
 * children's semantics, so accessibility treats it as one element. The leading icon is chosen at
 * run time. A string of symbols only is drawn as text, and anything else goes through
 * documentIconRes to a drawable tinted with the SDK colours.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun RouterCardItemContent(
    onClick: () -> Unit,
    item: RouterCard,
) {
    // remember keys the ClickAction on onClick, so recompositions with the same callback reuse one
    // wrapper. IntrinsicSize.Min makes the row only as tall as its children need, and the padding
    // sits inside the clickable area.
    Row(
        modifier = Modifier
            .clickable(
                role = Role.Button,
                onClick = remember(onClick) { ClickAction(onClick) },
            )
            .height(IntrinsicSize.Min)
            .semantics(
                mergeDescendants = true,
                properties = EmptySemanticsBlock,
            )
            .padding(SpacingSize.Large.value.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Copied to a local so the checks below can smart-cast it. For example, "★" has no letter
        // or digit and is drawn as text, while "pdf", a blank string or null all take the image
        // branch.
        val icon = item.icon
        // An icon made only of symbols (no letters or digits) is drawn as text
        if (icon != null && icon.isNotBlank() && icon.none { it.isLetterOrDigit() }) {
            Text(
                text = icon.trim(),
                modifier = Modifier.width(24.dp),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
            )
        } else {
            // This tint uses iconTint, which differs from the iconColor used for the trailing
            // arrow.
            val colors = MaterialTheme.getLocalSdkColors()
            Image(
                painter = painterResource(
                    documentIconRes(icon),
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colors.iconTint),
            )
        }
        Spacer(Modifier.width(SpacingSize.Large.value.dp))
        val colors = MaterialTheme.getLocalSdkColors()
        val bodyStyle = AppTypography.getAppTypography(MaterialTheme).bodyStyle
        // A blank description counts as absent, so no newline or empty second line is added.
        val description = item.description?.takeIf { it.isNotBlank() }
        // weight(1f) gives the text all the width left after the icon, spacers and arrow, which
        // keeps the arrow at the end. Text that does not fit is ellipsized.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colors.titleColor,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    // A null title becomes an empty bold span, so a description still starts on
                    // the second line.
                    append(item.title ?: "")
                }
                if (description != null) {
                    append("\n")
                    withStyle(SpanStyle(color = colors.descriptionText)) {
                        append(description)
                    }
                }
            },
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            style = bodyStyle,
        )

        Spacer(Modifier.width(SpacingSize.Small.value.dp))

        // The arrow has no content description, so the merged row is described by its text alone.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            contentDescription = null,
            tint = colors.iconColor,
        )
    }
}
