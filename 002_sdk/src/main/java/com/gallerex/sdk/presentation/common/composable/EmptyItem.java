/*
 * Item type with no fields, exposed through one shared INSTANCE; equality is by reference.
 */
package com.gallerex.sdk.presentation.common.composable;

final public class EmptyItem extends ComposableItem {
    final static public EmptyItem INSTANCE = new EmptyItem();
}
