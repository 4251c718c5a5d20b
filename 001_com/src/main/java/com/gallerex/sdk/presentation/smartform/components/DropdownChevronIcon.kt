/*
 * Draws the down-arrow icon shown on dropdown fields.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
internal fun DropdownChevronIcon() {
    // The tint comes from the SDK theme colours rather than from the caller.
    Icon(
        imageVector = Icons.Outlined.KeyboardArrowDown,
        contentDescription = "Chevron",
        tint = MaterialTheme.sdkColors.iconTint
    )
}
