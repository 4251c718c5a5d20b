package com.gallerex.sdk.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Applies the session theme: Material colours of the chosen mode plus the SDK's composition locals. */
@Composable
fun SdkTheme(theme: SessionTheme, content: @Composable () -> Unit) {
    // INHERITED follows the device's dark setting at composition time.
    val dark = when (theme.behavior.interfaceStyle) {
        UIInterfaceStyle.DARK -> true
        UIInterfaceStyle.LIGHT -> false
        UIInterfaceStyle.INHERITED -> isSystemInDarkTheme()
    }
    // Only default states feed the Material colours. Hover, active and disabled are reached
    // through LocalColorTokens.
    val set = if (dark) theme.darkColors else theme.lightColors
    val primary = Color(set.primaryColorRole.bgDefault)
    val onPrimary = Color(set.primaryColorRole.onDefault)
    val secondary = Color(set.secondaryColorRole.bgDefault)
    val onSecondary = Color(set.secondaryColorRole.onDefault)
    val background = Color(set.bgRole.bgDefault)
    val onBackground = Color(set.bgRole.onDefault)
    val surface = Color(set.surfaceRole.bgDefault)
    val onSurface = Color(set.surfaceRole.onDefault)
    val error = Color(set.errorRole.bgDefault)
    val onError = Color(set.errorRole.onDefault)
    // darkColors and lightColors also differ in isLight and in the Material colours not passed
    // here.
    val colors = if (dark) {
        darkColors(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary,
            background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
            error = error, onError = onError)
    } else {
        lightColors(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary,
            background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
            error = error, onError = onError)
    }
    // behavior is provided as both LocalSdkBehavior and LocalDesignTokens, so readers of either
    // see the same value.
    CompositionLocalProvider(
        LocalDesignMetrics provides theme.designMetrics,
        LocalColorTokens provides set,
        LocalSdkColors provides ThemeColors.fromTokens(set),
        LocalTypography provides theme.typography,
        LocalSdkBehavior provides theme.behavior,
        LocalDesignTokens provides theme.behavior,
        LocalFooterBranding provides theme.footerBranding,
    ) {
        // The trailing () calls the composable that DesignMetricsProviderContent returns.
        DesignMetricsProviderContent(theme, colors, content)()
    }
}
