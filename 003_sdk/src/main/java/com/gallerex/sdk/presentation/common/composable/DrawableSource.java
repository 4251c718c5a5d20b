/*
 * IconSource subtype that requires implementors to report a merged flag.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class DrawableSource extends IconSource {
    public abstract boolean isMerged();
}
