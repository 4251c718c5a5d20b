/*
 * Builds a fresh RuntimeThemeDefaults on every call, with newly created design tokens nested
 * inside, so callers never share instances.
 */
package com.gallerex.sdk.presentation.theme;

/**
 * Factory for creating theme instances.
 */
public abstract class ThemeFactory {
    /**
     * Create a runtime theme with default values.
     */
    public static RuntimeThemeDefaults createDefaultTheme() {
        // Both color token sets come from the same ThemeColors.INSTANCE and so start identical.
        // The two ResolvedScale values share their first three steps and differ only in the last.
        return new RuntimeThemeDefaults(
            UIInterfaceStyle.INHERITED,
            4,
            false,
            true,
            new ResolvedDesignTokens(
                ResolvedDesignTokensKt.toResolvedTokens(ThemeColors.INSTANCE),
                ResolvedDesignTokensKt.toResolvedTokens(ThemeColors.INSTANCE),
                ResolvedDesignTokensKt.toTypography(new SdkTypography()),
                new SdkDesignMetrics(
                    new ResolvedScale(4, 8, 16, 24),
                    new ResolvedScale(4, 8, 16, 32),
                    4
                ),
                new ButtonStyleSpec(UIInterfaceStyle.INHERITED, false, true),
                new ResolvedFooterBranding(null, null, null)
            )
        );
    }
}
