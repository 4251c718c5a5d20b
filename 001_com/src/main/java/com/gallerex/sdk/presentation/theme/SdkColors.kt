package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/** Composition local holding the SDK colors, defaulting to [DefaultSdkColorsProvider]. */
internal val LocalSdkColors = compositionLocalOf(defaultFactory = DefaultSdkColorsProvider.defaultInstance)

/** Returns theme colors for the current CompositionLocal (custom provider or default). */
internal val MaterialTheme.localSdkColors: ThemeColors
    /**
     * Reads the local without writing composition state, so callers recompose only when a new
     * LocalSdkColors value is provided.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalSdkColors.current
