/*
 * Abstract ImageSource branch whose subclasses report whether they are merged through isMerged.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class ResourceSource extends ImageSource {

	public abstract boolean isMerged();

}
