/*
 * Abstract item type whose subclasses must say whether they are merged.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class ResourceBase extends ComposableItem {
    public abstract boolean isMerged();
}
