/*
 * Stateless IconSource shared through a single INSTANCE and kept distinct from EmptyIcon.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class PlaceholderIcon extends IconSource {
    public static final PlaceholderIcon INSTANCE = new PlaceholderIcon();
}
