/*
 * Item type with no fields, exposed through one shared INSTANCE; equality is by reference.
 */
package com.gallerex.sdk.presentation.common.composable;

final public class SpacerItem extends ComposableItem {
    final static public SpacerItem INSTANCE = new SpacerItem();
}
