/*
 * Builds the SDK's default theme from rounding and padding sizes, design metrics, the resolved
 * light and dark color schemes, typography, behavior flags and empty footer branding, and wraps
 * them all in one ThemeConfiguration.
 */
package com.gallerex.sdk.presentation.theme;

public abstract class DefaultThemeFactory {
    public static final ThemeConfiguration createDefaultTheme() {
        SdkMetricSize rounding = new SdkMetricSize(4, 8, 16, 24);
        SdkMetricSize padding = new SdkMetricSize(4, 8, 16, 32);
        Object creator = SdkMetricSize.CREATOR;
        int borderWidth = 4;
        SdkDesignMetrics metrics = new SdkDesignMetrics(rounding, padding, 4);
        // The same INHERITED style goes into both the ThemeConfiguration and the SdkThemeBehavior,
        // so the two agree.
        UIInterfaceStyle style = UIInterfaceStyle.INHERITED;
        return new ThemeConfiguration(style, borderWidth, true, true,
                new ResolvedDesignTokens(
                        ThemeResolver.resolve(ColorSchemes.LIGHT),
                        ThemeResolver.resolve(ColorSchemes.DARK),
                        ThemeResolver.resolve(new SdkTypography()),
                        metrics,
                        new SdkThemeBehavior(style, true, true),
                        new SdkFooterBranding(null, null, null)));
    }
}
