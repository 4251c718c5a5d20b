/*
 * Supplies button content in a RowScope that shows label as text, colored with the theme's
 * selectedTextColor when selected is true and unselectedTextColor otherwise.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.ThemeColors

class MeridiemButtonContent(
    val label: String,
    val selected: Boolean,
    val colors: ThemeColors
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = label,
            color = if (selected) colors.selectedTextColor else colors.unselectedTextColor
        )
    }
}
