/*
 * Draws one tappable document card as a row: a tinted 24 dp icon, a header that may end in a
 * dimmed bracketed suffix, and a trailing chevron. Every input comes through the constructor, and
 * the row is emitted when the instance is invoked, so the card can be passed on as a plain
 * composable lambda. A click reaches onClick only while enabled is true.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class DocumentSelectorCardContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val item: DocumentSelectorCardData,
    private val tint: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // clickable comes before padding, so the padded area is part of the touch target.
        // IntrinsicSize.Min sets the row to its children's smallest intrinsic height instead of
        // letting it stretch.
        val modifier =
            Modifier
                .clickable(
                    enabled = enabled,
                    onClick = { onClick() },
                ).height(IntrinsicSize.Min)
                .padding(SpacingSize.Large.size.dp)
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // ColorFilter.tint recolours the drawable with tint and keeps only its alpha shape, so
            // the resource's own colours never show.
            Image(
                painter = painterResource(id = item.iconPainterIntRes),
                contentDescription = stringResource(id = R.string.cc_card_view_icon_default_content_description),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(tint),
            )
            Spacer(modifier = Modifier.width(SpacingSize.Large.size.dp))
            // A non-null headerText wins, and headerTextIntRes is resolved only when headerText is
            // null.
            val headerText = item.headerText ?: stringResource(id = item.headerTextIntRes)
            // suffix stays null when deEmphasisedSuffixRes is null, and then no bracketed part is
            // appended.
            val suffix =
                item.deEmphasisedSuffixRes?.let { stringResource(id = it) }
            Text(
                text =
                    buildAnnotatedString {
                        append(headerText)
                        // For example, header Passport with a suffix resource that resolves to
                        // optional gives Passport (optional). The bracketed part is in
                        // textSecondary at normal weight, and Passport keeps the Text's
                        // textPrimary colour.
                        if (suffix != null) {
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.getLocalSdkColors().textSecondary,
                                    fontWeight = FontWeight.Normal,
                                ),
                            ) {
                                append("($suffix)")
                            }
                        }
                    },
                modifier = Modifier.weight(1f),
                color = MaterialTheme.getLocalSdkColors().textPrimary,
                overflow = TextOverflow.Ellipsis,
                // A custom header text gets more lines than a resource label
                maxLines = if (item.headerText != null) 4 else 2,
                style = MaterialTheme.getLocalSdkTypography().body,
            )
            // The small gap sits between header and chevron. The header's weight(1f) takes all
            // remaining width, so the chevron stays at the row's end and a long header is
            // ellipsized before it.
            Spacer(modifier = Modifier.width(SpacingSize.Small.size.dp))
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowRight,
                contentDescription = stringResource(id = R.string.cc_document_selector_card_chevron_content_description),
                tint = MaterialTheme.getLocalSdkColors().textSecondary,
            )
        }
    }
}
