/*
 * Shows the localized OK text for the confirm action. useAccentColor picks the theme's primary
 * color when true and the secondary color otherwise, so the caller can make the label stand out.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.ThemeColors

@Composable
internal fun RowScope.ConfirmButtonLabel(
    useAccentColor: Boolean,
    theme: ThemeColors
) {
    val s = stringResource(R.string.cc_smart_form_ok)
    val color = if (useAccentColor) theme.primary else theme.secondary
    Text(
        text = s,
        color = color
    )
}
