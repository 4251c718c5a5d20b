/*
 * Renders an upward arrow icon as reusable composable content for an increase control, tinted with
 * the theme's iconTint.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.ThemeColors

class IncreaseIconContent(
    val label: String,
    val colors: ThemeColors
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The description embeds label, so "Minute" is read by accessibility services as "Increase
        // Minute".
        Icon(
            imageVector = Icons.Filled.KeyboardArrowUp,
            contentDescription = "Increase $label",
            tint = colors.iconTint
        )
    }
}
