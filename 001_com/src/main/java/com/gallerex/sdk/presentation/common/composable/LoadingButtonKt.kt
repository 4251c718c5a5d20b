/*
 * Draws a 48 dp action button that swaps its label for a spinner while loading. Two animated
 * alphas cross-fade the stacked label and indicator. A remembered interaction source drives the
 * Button and reports hover, and the hover flag picks the theme colors used for border, fill and
 * content.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.primaryInteractionColors
import com.gallerex.sdk.presentation.theme.background
import com.gallerex.sdk.presentation.theme.content

/**
 * Matches the 24 dp height of the content box below, so the spinner fills the content height
 * exactly.
 */
private val buttonIconSize = 24.dp
private val progressStrokeWidth = 2.dp

/**
 * loading swaps label for spinner and disables the button; outlined, together with loading,
 * decides whether it is enabled and whether a border is drawn.
 */
@Composable
fun LoadingButton(
    loading: Boolean,
    modifier: Modifier,
    buttonText: String,
    outlined: Boolean,
    onClick: () -> Unit
) {
    // The label fades out while the progress indicator fades in, and back.
    val textAlpha by animateFloatAsState(if (loading) 0f else 1f)
    val progressAlpha by animateFloatAsState(if (loading) 1f else 0f)
    // Remembered so the same source survives recomposition; it is handed to Button below, which
    // emits the hover interactions collected on the next line.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // isHovered is state read during composition, so these colors are recomputed whenever hover or
    // outlined changes.
    val colors = MaterialTheme.primaryInteractionColors(outlined, isHovered)

    // Elevation is zero in every state and the shadow modifier draws a constant 8 dp shadow
    // instead, so pressing or hovering never changes depth; disabled colors equal the enabled
    // ones, so disabling changes no colors.
    Button(
        onClick = onClick,
        modifier = ButtonModifiers.clipToMedium(modifier.height(48.dp))
            .testTag("main_action_button")
            .shadow(elevation = 8.dp, shape = AppShapes.shapes.medium),
        enabled = outlined && !loading,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
            disabledElevation = 0.dp,
        ),
        shape = AppShapes.shapes.medium,
        border = if (outlined && !loading) BorderStroke(1.dp, colors.background) else null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.background,
            contentColor = colors.content,
            disabledBackgroundColor = colors.background,
            disabledContentColor = colors.content,
        )
    ) {
        // Both children are always laid out and only their alpha changes, so the button keeps the
        // width of the wider child and does not jump when loading toggles.
        Box(
            modifier = Modifier.height(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Semantics are cleared here, so accessibility services read only the label text, even
            // while it is faded out.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(buttonIconSize)
                    .graphicsLayer { alpha = progressAlpha }
                    .clearAndSetSemantics { },
                color = colors.content,
                strokeWidth = progressStrokeWidth,
            )
            Box(
                modifier = Modifier.graphicsLayer { alpha = textAlpha },
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = buttonText,
                    color = colors.content,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.button,
                )
            }
        }
    }
}
