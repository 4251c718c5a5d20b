/*
 * Draws the two standard action buttons: a filled primary one and an outlined secondary one, each
 * 48dp tall with the medium app shape. Each button remembers its own interaction source, shares it
 * with the Material button and watches it for hover. The hover flag, the enabled flag and a color
 * role from LocalColorTokens go to resolveColorRole, whose background and content colors paint the
 * button in every state.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.InteractionColors
import com.gallerex.sdk.presentation.theme.LocalColorTokens
import com.gallerex.sdk.presentation.theme.background
import com.gallerex.sdk.presentation.theme.content
import com.gallerex.sdk.presentation.theme.primary
import com.gallerex.sdk.presentation.theme.secondary
import com.gallerex.sdk.presentation.theme.resolveColorRole

@Composable
fun MainActionButton(
    modifier: Modifier,
    buttonText: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; because it is passed to the Button
    // below, hover on the button reaches collectIsHoveredAsState.
    val interactionSource = remember { MutableInteractionSource() }
    val uiElementProvider = LocalColorTokens.current

    val isHovered by interactionSource.collectIsHoveredAsState()

    // Recomputed whenever isHovered or enabled changes, since reading the hover State recomposes
    // this function.
    val colors: InteractionColors = resolveColorRole(
        role = uiElementProvider.primary,
        enabled = enabled,
        hovered = isHovered,
    )

    val background = colors.background
    val textColor = colors.content

    modifier.height(48.dp).clipToMedium()
        .testTag("main_action_button")
        .shadow(8.dp, AppShapes.shapes.medium)
        .let { mod -> Button(
            onClick = onClick,
            modifier = mod,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = textColor,
                disabledBackgroundColor = background,
                disabledContentColor = textColor,
            ),
            border = if (enabled) BorderStroke(1.dp, background) else null,
            shape = AppShapes.shapes.medium,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            )
        ) {
            // MainActionButtonLabel returns content that is invoked here with the Button's
            // RowScope.
            MainActionButtonLabel(buttonText)(this)
        } }
}

@Composable
fun SecondaryActionButton(
    modifier: Modifier,
    buttonText: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val uiElementProvider = LocalColorTokens.current

    val isHovered by interactionSource.collectIsHoveredAsState()

    val colors: InteractionColors = resolveColorRole(
        role = uiElementProvider.secondary,
        enabled = enabled,
        hovered = isHovered,
    )

    val background = colors.background
    val textColor = colors.content

    // Unlike the main button, this chain adds no test tag or shadow.
    modifier.height(48.dp).clipToMedium()
        .let { mod -> OutlinedButton(
            onClick = onClick,
            modifier = mod,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = textColor,
                disabledBackgroundColor = background,
                disabledContentColor = textColor,
            ),
            border = BorderStroke(1.dp, textColor),
            shape = AppShapes.shapes.medium,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        ) {
            SecondaryActionButtonLabel(buttonText)(this)
        } }
}

/**
 * Clips to the same medium shape that both buttons pass as their own shape.
 */
fun Modifier.clipToMedium(): Modifier = clip(AppShapes.shapes.medium)
