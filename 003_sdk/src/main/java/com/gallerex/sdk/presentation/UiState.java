/*
 * Abstract ScreenState subtype that the loading and error state objects extend.
 */
package com.gallerex.sdk.presentation;

public abstract class UiState extends ScreenState {
}
