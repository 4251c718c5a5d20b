/*
 * Renders a downward arrow icon as reusable composable content for a decrease control, tinted with
 * the theme's iconTint.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.ThemeColors

class DecreaseIconContent(
    val label: String,
    val colors: ThemeColors
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The description embeds label, so "Hour" is read by accessibility services as "Decrease
        // Hour".
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = "Decrease $label",
            tint = colors.iconTint
        )
    }
}
