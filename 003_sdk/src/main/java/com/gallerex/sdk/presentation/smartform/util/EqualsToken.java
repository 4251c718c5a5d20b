/*
 * Singleton equals-sign token; share INSTANCE, since equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class EqualsToken implements Token {
   public static final EqualsToken INSTANCE = new EqualsToken();
}
