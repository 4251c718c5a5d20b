/*
 * Singleton addition token; equals is not overridden, so compare by identity.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class AddToken implements Token {
   public static final AddToken INSTANCE = new AddToken();
}
