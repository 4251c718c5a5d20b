/*
 * Singleton marking the secondary case of the ScreenState hierarchy.
 */
package com.gallerex.sdk.presentation;

public final class SecondaryScreenState extends ScreenState {
   public static final SecondaryScreenState INSTANCE = new SecondaryScreenState();
}
