/*
 * Shows the localized cancel text in the theme's primary color. The RowScope receiver limits its
 * use to row content, such as a button's label slot.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.ThemeColors

@Composable
internal fun RowScope.CancelButtonLabel(theme: ThemeColors) {
    Text(
        text = stringResource(R.string.cc_cancel),
        color = theme.primary
    )
}
