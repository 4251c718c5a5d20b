/*
 * Abstract ImageSource branch whose subclasses report whether they are merged through isMerged.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class DrawableSource extends ImageSource {

	public abstract boolean isMerged();

}
