/*
 * Singleton opening-parenthesis token; share INSTANCE, since equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class OpenParenToken implements Token {
   public static final OpenParenToken INSTANCE = new OpenParenToken();
}
