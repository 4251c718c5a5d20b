/*
 * Singleton division token; use INSTANCE, because equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class DivideToken implements Token {
   public static final DivideToken INSTANCE = new DivideToken();
}
