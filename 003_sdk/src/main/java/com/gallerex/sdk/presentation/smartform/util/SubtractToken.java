/*
 * Singleton subtraction token, separate from NegateToken; compared by identity.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class SubtractToken implements Token {
   public static final SubtractToken INSTANCE = new SubtractToken();
}
