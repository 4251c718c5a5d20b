/*
 * Renders a TopBar with the stored title, colors and back callback whenever the instance is
 * invoked as a composable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ButtonContentWrapper(
    private val title: String,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val onNavigationClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        TopBar(
            title,
            Color(backgroundColor.toULong()),
            Color(contentColor.toULong()),
            Color(borderColor.toULong()),
            onBackPressedCallback = onNavigationClick
        )
    }
}
