/*
 * Captures a BoxScope along with Overlay's arguments, so the overlay button can later be composed
 * through a plain invoke with no receiver.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class CommonButtonLambda(
    private val scope: BoxScope,
    private val text: String,
    private val color: Long,
    private val containerColor: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val label: String,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(){
        // Both colours are stored as Long and read back as the packed ULong value of Compose
        // Color, not as ARGB ints, so Color(c.value.toLong()) restores c exactly.
        scope.Overlay(text, Color(color.toULong()), Color(containerColor.toULong()), onClick, enabled, label) { content() }
    }
}
