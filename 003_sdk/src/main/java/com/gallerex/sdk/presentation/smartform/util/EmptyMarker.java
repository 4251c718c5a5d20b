/*
 * Stateless singleton marker; code shares INSTANCE and compares by identity.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class EmptyMarker {
   public static final EmptyMarker INSTANCE = new EmptyMarker();
}
