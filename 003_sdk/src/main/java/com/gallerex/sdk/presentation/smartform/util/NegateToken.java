/*
 * Singleton negation token, separate from SubtractToken; compared by identity.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class NegateToken implements Token {
   public static final NegateToken INSTANCE = new NegateToken();
}
