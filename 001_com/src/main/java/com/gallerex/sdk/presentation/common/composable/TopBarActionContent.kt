/*
 * Renders a back button that forwards clicks to the callback, with its tint given as the packed
 * bits of a Compose Color held in a Long.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TopBarActionContent(
    private val color: Long,
    private val onNavigationClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        BackButton(Color(color.toULong()), onClick = onNavigationClick)
    }
}
