/*
 * Holds theme colors as static packed Color values built from 32-bit ARGB literals passed to
 * ColorKt.Color. Fields with initializers are set in declaration order, while the blank finals
 * below are filled in the static block, and Java requires each of those to be assigned there
 * exactly once.
 */
package com.gallerex.sdk.presentation.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Semantic color access for the theme.
 */
public abstract class ThemeColors2 {
    // Primary colors
    public static final long primary = ColorKt.Color(4279665659L);
    public static final long primaryVariant = ColorKt.Color(4288919750L);

    // Neutrals
    public static final long white = ColorKt.Color(4294967295L);
    public static final long lightGray = ColorKt.Color(4291611852L);
    public static final long gray = ColorKt.Color(4287137928L);
    public static final long darkGray = ColorKt.Color(4282664004L);
    public static final long black = ColorKt.Color(4278190080L);
    public static final long paleGray = ColorKt.Color(4292269782L);

    // Error and status
    public static final long errorBackground = ColorKt.Color(4294700523L);
    public static final long error;
    public static final long errorDark;
    public static final long success;

    // Transparent and overlays
    public static final long transparent;
    public static final long scrim;
    public static final long shadow;
    public static final long overlay;

    /**
     * Mutable and not final, unlike the colors; nothing shown here writes it, so it starts at 0.
     */
    public static int flags;

    static {
        // Created but not stored
        ColorKt.Color(4292309118L);
        error = ColorKt.Color(4292036662L);
        errorDark = ColorKt.Color(4284356886L);
        success = ColorKt.Color(4278224950L);
        transparent = ColorKt.Color(0L);
        scrim = ColorKt.Color(2286175300L);
        shadow = ColorKt.Color(3707764736L);
        // Passes an int literal, so the Color(Int) overload is used; it reads the same ARGB layout
        // as the long form.
        overlay = ColorKt.Color(1929379840);
        // Created but not stored
        ColorKt.Color(4294111991L);
        ColorKt.Color(4293125095L);
        ColorKt.Color(4284858470L);
    }
}
