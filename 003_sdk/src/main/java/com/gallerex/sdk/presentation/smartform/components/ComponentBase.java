/*
 * Empty abstract base type declaring no fields, methods or behavior.
 */
package com.gallerex.sdk.presentation.smartform.components;

public abstract class ComponentBase {
}
