/*
 * Pairs a drawable resource id with an optional, nullable tint color.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class IconLayerItem(
    @DrawableRes val drawableResId: Int,
    val color: Color?
)
