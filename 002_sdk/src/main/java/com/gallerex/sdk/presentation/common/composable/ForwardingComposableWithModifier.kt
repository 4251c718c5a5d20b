/*
 * Captures the arguments of CardView so a card can be passed as a no-argument composable lambda
 * and composed later with those fixed values.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

class ForwardingComposableWithModifier(
    private val modifier: Modifier,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val painter: Painter?,
    private val colorFilter: ColorFilter?,
    private val title: String?,
    private val subtitle: String?,
    private val titleStyleId: Int,
    private val titleColor: Long,
    private val titleMaxLines: Int,
    private val subtitle2: String?,
    private val subtitleStyleId: Int,
    private val subtitleColor: Long,
    private val subtitleMaxLines: Int,
    private val spacing: Float,
    private val elevation: Float,
    private val enabled: Boolean,
    private val verticalArrangement: Arrangement.Vertical,
    private val iconSize: Dp?,
    private val contentModifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so this order must stay in step with CardView's parameter
        // order; several neighbours share a type (backgroundColor and contentColor, title and
        // subtitle, spacing and elevation), and a swap between them would still compile but render
        // the wrong values.
        CardView(
            modifier,
            backgroundColor,
            contentColor,
            painter,
            colorFilter,
            title,
            subtitle,
            titleStyleId,
            titleColor,
            titleMaxLines,
            subtitle2,
            subtitleStyleId,
            subtitleColor,
            subtitleMaxLines,
            spacing,
            elevation,
            enabled,
            verticalArrangement,
            iconSize,
            contentModifier,
            onClick,
        )
    }
}
