/*
 * Holds a reusable composable lambda that draws a right-pointing outlined arrow icon.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * The tint is read from the SDK theme colors when it composes, so it follows the current theme;
 * the content description is the fixed text Chevron.
 */
private val ChevronIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.KeyboardArrowRight,
        contentDescription = "Chevron",
        tint = MaterialTheme.getLocalSdkColors().iconTint,
    )
}
