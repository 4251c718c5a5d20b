/*
 * Singleton marking the primary case of the ScreenState hierarchy.
 */
package com.gallerex.sdk.presentation;

public final class PrimaryScreenState extends ScreenState {
   public static final PrimaryScreenState INSTANCE = new PrimaryScreenState();
}
