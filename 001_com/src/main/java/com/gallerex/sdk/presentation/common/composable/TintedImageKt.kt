/*
 * Shows a tinted drawable through TintedImageLambda. When the SDK behavior enables entry
 * animation, the image fades in over 600 ms the first time it appears.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.presentation.theme.localSdkBehavior
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * tintColor defaults to the primary color read from the SDK theme at call time. Both resource ids
 * are forwarded unchanged.
 */
@Composable
fun TintedImage(
    modifier: Modifier,
    @DrawableRes imageResId: Int,
    tintColor: Color = MaterialTheme.localSdkColors.primary,
    @StringRes descriptionResId: Int,
) {
    val animationEnabled = MaterialTheme.localSdkBehavior.enableEntryAnimation
    // Starts hidden when the entry animation is enabled, so it fades in on first composition.
    var animate by rememberSaveable { mutableStateOf(!animationEnabled) }
    // The effect runs once when the composable enters and sets the flag to true. With animation
    // disabled the flag already starts true, so the image shows at once. Because rememberSaveable
    // restores the flag as true after recreation, the fade does not repeat.
    LaunchedEffect(Unit) { animate = true }
    AnimatedVisibility(
        visible = animate,
        enter = fadeIn(animationSpec = tween(durationMillis = 600))
    ) {
        // Builds the function object and invokes it right away, passing the
        // AnimatedVisibilityScope receiver as its argument.
        TintedImageLambda(
            imageResId = imageResId,
            tintColor = tintColor,
            descriptionResId = descriptionResId,
            modifier = modifier
        )(this)
    }
}
