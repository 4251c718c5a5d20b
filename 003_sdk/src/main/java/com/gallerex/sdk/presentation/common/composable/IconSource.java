/*
 * Abstract supertype with no members, extended by the drawable, resource, empty and placeholder
 * icon kinds.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class IconSource {
}
