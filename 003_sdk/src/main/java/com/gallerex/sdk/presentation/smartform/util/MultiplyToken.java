/*
 * Singleton multiplication token; share INSTANCE, since equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class MultiplyToken implements Token {
   public static final MultiplyToken INSTANCE = new MultiplyToken();
}
