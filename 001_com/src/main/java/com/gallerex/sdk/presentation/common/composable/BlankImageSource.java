/*
 * Stateless ImageSource variant shared through a single INSTANCE.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class BlankImageSource extends ImageSource {

	public static final BlankImageSource INSTANCE = new BlankImageSource();
}
