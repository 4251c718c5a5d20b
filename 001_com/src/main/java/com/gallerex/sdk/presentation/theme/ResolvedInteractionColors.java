/*
 * Immutable pair of Compose colors kept as packed long values. toString, hashCode and equals all
 * go through Color's helper functions, so the longs are printed and compared as colors rather than
 * as raw numbers.
 */
package com.gallerex.sdk.presentation.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Resolved background and content colors.
 */
public final class ResolvedInteractionColors {
    public final long background;
    public final long content;

    public ResolvedInteractionColors(long background, long content) {
        this.background = background;
        this.content = content;
    }

    @Override
    public String toString() {
        return "ResolvedInteractionColors(background=" + Color.toString_impl(background) + ", content=" + Color.toString_impl(content) + ")";
    }

    public int hashCode() {
        // Order matters: background is weighted by 31, so swapping the two colors normally changes
        // the hash.
        return (Color.hashCode_impl(background) * 31) + Color.hashCode_impl(content);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedInteractionColors)) {
            return false;
        }
        ResolvedInteractionColors resolvedInteractionColors = (ResolvedInteractionColors) other;
        // Both colors must match; a background mismatch returns before content is checked.
        if (!Color.equals_impl0(this.background, resolvedInteractionColors.background)) {
            return false;
        }
        return Color.equals_impl0(this.content, resolvedInteractionColors.content);
    }
}
