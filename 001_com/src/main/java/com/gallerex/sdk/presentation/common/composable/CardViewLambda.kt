/*
 * Renders a clickable card row. The row holds an optional tinted icon column followed by a spacer,
 * then a column with an uppercased title and a description. A small spacer sits between the title
 * and the description only when both are present. All inputs are fixed at construction, and invoke
 * reads them again on each composition. BlinkEffect runs on the shared visibleState and restarts
 * whenever its value changes.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.Spacers
import com.gallerex.sdk.presentation.common.utils.isDarkTheme

/** Content of a card: optional icon on the left, optional title and description on the right. */
class CardViewLambda
    (
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val padding: Dp,
    private val visibleState: MutableState<Boolean>,
    private val icon: Painter?,
    private val verticalArrangement: Arrangement.Vertical,
    private val spacing: Dp,
    private val iconSize: Dp?,
    private val iconDescription: String?,
    private val iconTint: ColorFilter?,
    private val title: String?,
    private val description: String?,
    private val titleStyleId: Int,
    private val titleColor: Color,
    private val titleSize: Int,
    private val descriptionStyleId: Int,
    private val descriptionColor: Color,
    private val descriptionSize: Int,
) {
    @Composable
    operator fun invoke() {
        // The effect is keyed on the current value. Each change of visibleState.value cancels the
        // running coroutine and launches BlinkEffect again on the same state object. While the
        // value stays the same, the running effect is kept.
        LaunchedEffect(visibleState.value) {
            BlinkEffect(visibleState)
        }

        // remember keyed on onClick keeps one ActionWrapper across recompositions until a
        // different onClick arrives. IntrinsicSize.Min sets the row height to its children's
        // minimum intrinsic height. That gives the icon column's fillMaxHeight a bounded height in
        // which verticalArrangement can place the icon.
        Row(
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    onClick = remember(onClick) { ActionWrapper(onClick) }
                )
                .height(IntrinsicSize.Min)
                .padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When icon is null, neither the icon column nor the spacer is emitted, so the text
            // column starts right at the padding edge.
            if (icon != null) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null iconSize leaves the modifier empty, so the image takes the painter's
                    // own size. A null iconTint draws the icon without a colour filter.
                    Image(
                        painter = icon,
                        contentDescription = iconDescription,
                        modifier = iconSize?.let { iconSize -> Modifier.size(iconSize) }
                            ?: Modifier,
                        colorFilter = iconTint
                    )
                }
                Spacer(modifier = Modifier.width(spacing))
            }
            // fillMaxSize lets the text take the remaining width, while the row's intrinsic height
            // caps its height. Center places the texts in the middle of that height.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is uppercased before display, so "Card" becomes "CARD". Kotlin's
                // uppercase() uses the invariant locale, not the device locale.
                title?.let {
                    Row(Modifier.height(IntrinsicSize.Min)) {
                        CardHeaderText(
                            text = it.uppercase(),
                            styleId = titleStyleId,
                            color = titleColor,
                            textSize = titleSize
                        )
                    }
                }

                // This gap appears only between two texts. A card with just a title or just a
                // description gets no extra space.
                if (title != null && description != null) {
                    Spacers.InfoSpacer(space = SpacingSize.Small, null)
                }

                // Unlike the title, the description is not uppercased. It also receives the
                // current dark-theme flag.
                description?.let {
                    Row(Modifier.height(IntrinsicSize.Min)) {
                        CardDescriptionText(
                            text = it,
                            styleId = descriptionStyleId,
                            color = descriptionColor,
                            textSize = descriptionSize,
                            isDark = isDarkTheme()
                        )
                    }
                }
            }
        }
    }
}
