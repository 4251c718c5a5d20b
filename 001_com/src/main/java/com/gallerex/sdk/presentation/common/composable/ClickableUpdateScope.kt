/*
 * Wraps a color and a click handler as a composable lambda that, when invoked, draws BackButton
 * with them.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ClickableUpdateScope(
    private val color: Color,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
      override fun invoke() = BackButton(color, onClick)
}
