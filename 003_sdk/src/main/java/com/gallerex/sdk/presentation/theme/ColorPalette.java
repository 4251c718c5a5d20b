/*
 * Holds the SDK's fixed colors as shared static Color fields that are built once, when the class
 * is first initialized. Each field takes a hex literal through Compose's ColorKt.Color and passes
 * the result to PackedColors.boxed to get the Color object stored here. The fields in the second
 * group are assigned in the static block, so every field is set before any other code can read it.
 */
package com.gallerex.sdk.presentation.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Color Palette of the SDK
 */
public abstract class ColorPalette {
    /**
     * Fields with an initializer run in source order before the static block, because Java runs
     * static initializers from top to bottom, so these are already set inside that block.
     */
    public static final Color surfaceColor = PackedColors.boxed(ColorKt.Color(0xFF1683FBL));
    public static final Color onSurfaceColor = PackedColors.boxed(ColorKt.Color(0xFFA3B8C6L));
    public static final Color whiteColor = PackedColors.boxed(ColorKt.Color(0xFFFFFFFFL));
    public static final Color outlineColor = PackedColors.boxed(ColorKt.Color(0xFFCCCCCCL));
    public static final Color secondaryColor = PackedColors.boxed(ColorKt.Color(0xFF888888L));
    public static final Color borderColor = PackedColors.boxed(ColorKt.Color(0xFF444444L));
    public static final Color blackColor = PackedColors.boxed(ColorKt.Color(0xFF000000L));
    public static final Color backgroundColor = PackedColors.boxed(ColorKt.Color(0xFFD6D6D6L));
    public static final Color errorColor = PackedColors.boxed(ColorKt.Color(0xFFFBEDEBL));
    /**
     * These are declared final without an initializer, so the static block must assign each of
     * them exactly once or the class will not compile.
     */
    public static final Color primaryColor;
    public static final Color successColor;
    public static final Color warningColor;
    public static final Color disabledColor;
    public static final Color primaryVariantColor;
    public static final Color transparentColor;
    public static final Color shadowColor;
    public static final Color scrimColor;
    public static final Color overlayColor;
    public static int paletteFlags;

    static {
        ColorKt.Color(0xFFD7707EL);
        primaryColor = PackedColors.boxed(ColorKt.Color(0xFFD34836L));
        successColor = PackedColors.boxed(ColorKt.Color(0xFF5E1916L));
        warningColor = PackedColors.boxed(ColorKt.Color(0xFF008836L));
        disabledColor = PackedColors.boxed(ColorKt.Color(0xFF19D45AL));
        primaryVariantColor = PackedColors.boxed(ColorKt.Color(0xFFD42319L));
        transparentColor = PackedColors.boxed(ColorKt.Color(0x00000000L));
        shadowColor = PackedColors.boxed(ColorKt.Color(0x88444444L));
        scrimColor = PackedColors.boxed(ColorKt.Color(0xDD000000L));
        // This literal has no L suffix, but it fits in a positive int, so it widens to the same
        // long value as the suffixed form.
        overlayColor = PackedColors.boxed(ColorKt.Color(0x73000000));
        ColorKt.Color(0xFFF2F2F7L);
        ColorKt.Color(0xFFE3E3E7L);
        ColorKt.Color(0xFF65C066L);
    }
}
