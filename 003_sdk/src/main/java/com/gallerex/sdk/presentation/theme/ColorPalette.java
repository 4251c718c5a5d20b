package com.gallerex.sdk.presentation.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Color Palette of the SDK
 */
public abstract class ColorPalette {
    /**
     * Colors are stored as packed Compose Color longs, not ARGB ints; the 0xAARRGGBB literal is
     * converted by ColorKt.Color.
     */
    public static final long surfaceColor = ColorKt.Color(0xFF1683FBL);
    public static final long onSurfaceColor = ColorKt.Color(0xFFA3B8C6L);
    public static final long whiteColor = ColorKt.Color(0xFFFFFFFFL);
    public static final long outlineColor = ColorKt.Color(0xFFCCCCCCL);
    public static final long secondaryColor = ColorKt.Color(0xFF888888L);
    public static final long borderColor = ColorKt.Color(0xFF444444L);
    public static final long blackColor = ColorKt.Color(0xFF000000L);
    public static final long backgroundColor = ColorKt.Color(0xFFD6D6D6L);
    public static final long errorColor = ColorKt.Color(0xFFFBEDEBL);
    public static final long primaryColor;
    public static final long successColor;
    public static final long warningColor;
    public static final long disabledColor;
    public static final long primaryVariantColor;
    public static final long transparentColor;
    public static final long shadowColor;
    public static final long scrimColor;
    public static final long overlayColor;
    public static int paletteFlags;

    static {
        // The result is discarded, so this call sets no field.
        ColorKt.Color(0xFFD7707EL);
        primaryColor = ColorKt.Color(0xFFD34836L);
        successColor = ColorKt.Color(0xFF5E1916L);
        warningColor = ColorKt.Color(0xFF008836L);
        disabledColor = ColorKt.Color(0xFF19D45AL);
        primaryVariantColor = ColorKt.Color(0xFFD42319L);
        transparentColor = ColorKt.Color(0x00000000L);
        // Alpha 0x88 makes this shadow partly transparent.
        shadowColor = ColorKt.Color(0x88444444L);
        scrimColor = ColorKt.Color(0xDD000000L);
        // Unlike the others, this literal has no L suffix and goes through the int overload of
        // Color; it still reads as 0xAARRGGBB.
        overlayColor = ColorKt.Color(0x73000000);
        // These results are also discarded and feed no field.
        ColorKt.Color(0xFFF2F2F7L);
        ColorKt.Color(0xFFE3E3E7L);
        ColorKt.Color(0xFF65C066L);
    }
}
