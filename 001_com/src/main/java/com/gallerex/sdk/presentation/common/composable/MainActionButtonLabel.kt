/*
 * Renders a centered button label in the app typography's h style, as a class that fits a
 * `@Composable (RowScope) -> Unit` button content slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.presentation.theme.AppTypography

internal class MainActionButtonLabel(
    private val label: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The RowScope argument is ignored; typography is resolved from MaterialTheme on every
        // composition.
        val typography = AppTypography.typography(MaterialTheme)
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = typography.h,
        )
    }
}
