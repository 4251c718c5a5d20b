/*
 * Singleton closing-parenthesis token; share INSTANCE, since equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class CloseParenToken implements Token {
   public static final CloseParenToken INSTANCE = new CloseParenToken();
}
