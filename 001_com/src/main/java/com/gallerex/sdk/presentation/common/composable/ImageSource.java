/*
 * Empty abstract root of the image source types. The subclasses define all the data.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class ImageSource {

}
