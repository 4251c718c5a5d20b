/*
 * Empty abstract base whose singleton subclasses name the screen's possible states.
 */
package com.gallerex.sdk.presentation;

public abstract class ScreenState {
}
