/*
 * Immutable pair of packed Compose color values, background and content, with value equality. The
 * equals, hashCode and toString methods all delegate to Color's helpers for packed longs instead
 * of comparing Color objects.
 */
package com.gallerex.sdk.presentation.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Background and content colors resolved for an interactive element.
 */
public final class ResolvedInteractionColors {
    /**
     * Stored as packed longs, the same form ColorKt.Color returns, so the Color helper methods
     * below take them directly.
     */
    public final long background;
    public final long content;

    public ResolvedInteractionColors(long background, long content) {
        this.background = background;
        this.content = content;
    }

    @Override
    public final String toString() {
        return "ResolvedInteractionColors(background=" + Color.toString_impl(background) + ", content="
                + Color.toString_impl(content) + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: the background hash times 31, plus the content
        // hash. Because of this, swapping the two colors generally gives a different hash.
        int result = Color.hashCode_impl(background) * 31;
        return Color.hashCode_impl(content) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedInteractionColors)) {
            return false;
        }
        ResolvedInteractionColors colors = (ResolvedInteractionColors) other;
        if (!Color.equals_impl0(background, colors.background)) {
            return false;
        }
        if (!Color.equals_impl0(content, colors.content)) {
            return false;
        }
        return true;
    }
}
