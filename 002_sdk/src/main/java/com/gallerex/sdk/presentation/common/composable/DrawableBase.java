/*
 * Abstract item type whose subclasses must report whether they are merged.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class DrawableBase extends ComposableItem {
    public abstract boolean isMerged();
}
