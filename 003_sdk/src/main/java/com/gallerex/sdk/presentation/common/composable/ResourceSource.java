/*
 * IconSource subtype whose implementors must report a merged flag.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class ResourceSource extends IconSource {
    public abstract boolean isMerged();
}
