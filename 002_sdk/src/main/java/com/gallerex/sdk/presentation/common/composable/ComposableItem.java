/*
 * Empty abstract root type extended by the drawable, resource, empty and spacer item types; it
 * defines no members.
 */
package com.gallerex.sdk.presentation.common.composable;

public abstract class ComposableItem {
}
