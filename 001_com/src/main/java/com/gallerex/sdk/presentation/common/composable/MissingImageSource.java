/*
 * Stateless ImageSource variant shared through a single INSTANCE.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class MissingImageSource extends ImageSource {

	public final static MissingImageSource INSTANCE = new MissingImageSource();
}
