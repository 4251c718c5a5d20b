/*
 * Supplies SdkColors to composables, falling back to the default light colors when no provider
 * exists.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/** Holds colors defined in the theme. */
internal val LocalSdkColors = compositionLocalOf { SdkColors.DefaultLightColors }

/**
 * Can only be read inside a composition.
 */
val MaterialTheme.localSdkColors: SdkColors
    @Composable
    get() = LocalSdkColors.current
