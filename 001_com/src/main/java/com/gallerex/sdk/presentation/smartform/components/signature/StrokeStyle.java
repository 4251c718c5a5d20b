/*
 * Pairs a fixed colour, the same for every instance, with a stroke width chosen by the caller.
 */
package com.gallerex.sdk.presentation.smartform.components.signature;

public final class StrokeStyle {

    // Opaque black (ARGB 0xFF000000).
    public final int color = -16777216;

    public final float strokeWidth;

    public StrokeStyle(float strokeWidth) {
        super();
        this.strokeWidth = strokeWidth;
    }

}
