package com.gallerex.sdk.presentation.common.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.LocalSdkColors
import com.gallerex.sdk.presentation.theme.ThemeFactory

/** Shapes and dp helpers of the SDK screens. */
object AppShapes {
    /** The session theme's metrics while its SdkTheme is shown (MetricsDisposableEffect), else the default theme's. */
    val metricsState = mutableStateOf(ThemeFactory.createDefaultTheme().resolvedTheme.designMetrics)

    /** Corners of the design tokens' rounding scale (default 4, 8, 16). */
    val shapes: Shapes
        get() = metricsState.value.rounding.let {
            // Read from metricsState on every access, so composables that read shapes recompose
            // when the metrics change.
            Shapes(small = RoundedCornerShape(it.sm.dp), medium = RoundedCornerShape(it.md.dp), large = RoundedCornerShape(it.lg.dp))
        }

    fun shapes(): Shapes = shapes

    /**
     * All of these are the same plain Int-to-dp conversion. None of them scales.
     */
    fun spacing(value: Int): Dp = value.dp

    fun dp(value: Int): Dp = value.dp

    fun toDp(value: Int): Dp = value.dp

    fun dpFor(value: Int): Dp = value.dp

    fun scaledDp(value: Int): Dp = value.dp

    fun dimen(value: Int): Dp = value.dp

    fun dimension(value: Int): Dp = value.dp

    fun cornerSize(value: Int): Dp = value.dp

    @Composable
    fun iconBackgroundColor() = LocalSdkColors.current.backgroundColor

    @Composable
    fun topBarColor() = LocalSdkColors.current.background

    @Composable
    fun outlineColor() = LocalSdkColors.current.outline

    @Composable
    fun backgroundColor() = LocalSdkColors.current.backgroundColor.value

    @Composable
    fun highlightColor() = LocalSdkColors.current.highlight

    /**
     * Keeps the scrim's colour but replaces its alpha. For example, 0.5f gives a half-transparent
     * scrim.
     */
    @Composable
    fun scrimColor(alpha: Float) = LocalSdkColors.current.scrim.copy(alpha = alpha)


    @Composable
    fun Spacer(size: SpacingSize, modifier: Modifier? = null) {
        // A null modifier means a plain Modifier. Width and height are both size.value dp.
        Spacer((modifier ?: Modifier).size(size.value.dp))
    }
}

typealias Dimens = AppShapes
typealias Spacers = AppShapes
