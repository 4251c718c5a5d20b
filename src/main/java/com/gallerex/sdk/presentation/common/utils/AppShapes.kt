package com.gallerex.sdk.presentation.common.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shapes and dp helpers of the SDK screens. */
object AppShapes {
    val shapes = Shapes(
        small = RoundedCornerShape(ShapeSize.Small.value.dp),
        medium = RoundedCornerShape(ShapeSize.Medium.value.dp),
        large = RoundedCornerShape(ShapeSize.Large.value.dp),
    )

    fun shapes(): Shapes = shapes

    fun spacing(value: Int): Dp = value.dp

    fun dp(value: Int): Dp = value.dp

    fun toDp(value: Int): Dp = value.dp

    fun dpFor(value: Int): Dp = value.dp

    fun scaledDp(value: Int): Dp = value.dp

    fun dimen(value: Int): Dp = value.dp

    fun dimension(value: Int): Dp = value.dp

    fun cornerSize(value: Int): Dp = value.dp

    fun iconBackgroundColor() = com.gallerex.sdk.presentation.theme.ThemeColors.backgroundColor

    fun topBarColor() = com.gallerex.sdk.presentation.theme.ThemeColors.background

    fun outlineColor() = com.gallerex.sdk.presentation.theme.ThemeColors.outline

    fun backgroundColor() = com.gallerex.sdk.presentation.theme.ThemeColors.backgroundColor.value

    fun highlightColor() = com.gallerex.sdk.presentation.theme.ThemeColors.highlight

    fun scrimColor(alpha: Float) = com.gallerex.sdk.presentation.theme.ThemeColors.scrim.copy(alpha = alpha)


    @Composable
    fun Spacer(size: SpacingSize, modifier: Modifier? = null) {
        Spacer((modifier ?: Modifier).size(size.value.dp))
    }
}

typealias Dimens = AppShapes
typealias Spacers = AppShapes
