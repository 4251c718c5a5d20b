/*
 * Implements the content-lambda type that takes an AnimatedVisibilityScope, drawing one drawable
 * resource as an Image recolored by a single tint.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

// Content shown inside TintedImage's AnimatedVisibility: the image tinted with the given color.
class TintedImageLambda(
    @DrawableRes private val imageResId: Int,
    private val tintColor: Color,
    @StringRes private val descriptionResId: Int,
    private val modifier: Modifier,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // BlendMode.Modulate multiplies the tint with the image's own colors, so a white pixel
        // takes the tint exactly and a black pixel stays black. ContentScale.Fit keeps the aspect
        // ratio within the modifier's bounds.
        Image(
            painter = painterResource(imageResId),
            contentDescription = stringResource(descriptionResId),
            modifier = modifier,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tintColor, BlendMode.Modulate),
        )
    }
}
