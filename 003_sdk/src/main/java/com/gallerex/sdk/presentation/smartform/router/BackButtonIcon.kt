/*
 * Builds a composable lambda once. When the lambda is invoked, it draws the back-button drawable
 * with a localized content description and tints it with the SDK colour scheme read from
 * MaterialTheme.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** Back button icon of the router selection screen's top bar. */
internal object BackButtonIcon {
    /**
     * Holding one lambda value lets callers hand the same instance to any composable slot; the
     * resources and theme are only read inside composition.
     */
    val instance: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.back_button),
                contentDescription = stringResource(R.string.cc_top_bar_back_button_content_description),
                tint = getLocalSdkColors(MaterialTheme).iconTint,
            )
        }
}
