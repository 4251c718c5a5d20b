/*
 * Wraps a tinted back-arrow icon as a class that implements a `@Composable () -> Unit` slot, so it
 * can be passed as navigation icon content.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R

private class BackButtonIcon(
    private val tint: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Drawable and content description come from resources on each composition; only the tint
        // is fixed per instance.
        Icon(
            painter = painterResource(id = R.drawable.back_button),
            contentDescription = stringResource(id = R.string.cc_top_bar_back_button_content_description),
            tint = tint
        )
    }
}
