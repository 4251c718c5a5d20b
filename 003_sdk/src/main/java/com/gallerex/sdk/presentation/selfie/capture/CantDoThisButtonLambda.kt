/*
 * Supplies button-row content showing the cc_i_cant_do_this string as a centered, underlined text
 * link, colored and styled from the SDK's link color and link typography.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Typed as a RowScope extension so it matches a Material Button's content slot and can be handed
 * over without wrapping.
 */
internal val CantDoThisButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cc_i_cant_do_this),
        color = MaterialTheme.getLocalSdkColors().link,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.appTypography.link
    )
}
