/*
 * Draws a filled right-arrow icon tinted with the supplied theme's iconColor; the
 * contentDescription is a fixed English string, not a resource, and is what screen readers
 * announce.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.ThemeColors

class NextMonthIcon(
    private val theme: ThemeColors,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = "Next month",
            tint = theme.iconColor
        )
    }

}
