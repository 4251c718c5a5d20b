/*
 * Lays out a clickable card body: an optional icon column on the left, then a column with an
 * uppercased title and a subtitle, each shown only when present. Every input is fixed at
 * construction, so invoking the instance renders the same card each time, apart from the
 * dark-theme lookup. A side effect keyed on the shared visibility state runs whenever that state
 * changes.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.ComposerTheme
import com.gallerex.sdk.presentation.common.utils.SpacingSize

class CardViewContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val padding: Dp,
    private val visibleState: MutableState<Boolean>,
    private val painter: Painter?,
    private val verticalArrangement: Arrangement.Vertical,
    private val iconSpacing: Dp,
    private val iconSize: Dp?,
    private val contentDescription: String?,
    private val colorFilter: ColorFilter?,
    private val title: String?,
    private val subtitle: String?,
    private val titleStyleId: Int,
    private val titleColor: Long,
    private val titleMaxLines: Int,
    private val subtitleStyleId: Int,
    private val subtitleColor: Long,
    private val subtitleMaxLines: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on visibleState.value, the effect is cancelled and relaunched on each change of
        // that value, so ValueChangeEffect runs once per change rather than on every
        // recomposition.
        LaunchedEffect(visibleState.value) {
            ValueChangeEffect(visibleState)
        }
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
        // so the icon column's fillMaxHeight matches the text block and verticalArrangement places
        // the icon against it. Padding comes after clickable, so the click area includes the
        // padding.
        Row(
            modifier = modifier
                .clickable(enabled = enabled) { onClick() }
                .height(IntrinsicSize.Min)
                .padding(padding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With no painter, neither the icon column nor its spacer is emitted, so the text
            // starts at the padded edge.
            if (painter != null) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null iconSize leaves the Image at the painter's intrinsic size.
                    Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = iconSize?.let { Modifier.size(it) } ?: Modifier,
                        colorFilter = colorFilter
                    )
                }

                Spacer(modifier = Modifier.Companion.width(iconSpacing))
            }
            // Takes the width left after the icon and spacer; for example, with no painter, title
            // "Photos" and a null subtitle, it holds one row showing "PHOTOS" and no spacers.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                if (title != null) {
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        CardHeaderText(
                            title.uppercase(),
                            titleStyleId,
                            titleColor,
                            titleMaxLines
                        )
                    }

                }

                // The small spacer appears only between two present texts, so a lone title or
                // subtitle gets no gap.
                if (title != null && subtitle != null) {
                    CCDesign.CCSpacer(SpacingSize.Small, null)
                }

                if (subtitle != null) {
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        CardDescriptionText(
                            text = subtitle,
                            styleId = subtitleStyleId,
                            color = subtitleColor,
                            maxLines = subtitleMaxLines,
                            isDarkTheme = ComposerTheme.isDarkTheme()
                        )
                    }
                }
            }
        }
    }
}
