/*
 * Singleton operand that holds no number; equality is identity only.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class EmptyOperand implements Operand {
   public static final EmptyOperand INSTANCE = new EmptyOperand();
}
