/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.gallerex.sdk.presentation.smartform.components;

public abstract class ComponentBase {
}
