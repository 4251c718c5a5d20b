/*
 * An empty final class with no fields or methods, holding no state.
 */
package com.gallerex.sdk.presentation.video;

public final class EmptyVideoHolder {
}
