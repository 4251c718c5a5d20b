/*
 * Type shared by operand values such as NumOperand and EmptyOperand.
 */
package com.gallerex.sdk.presentation.smartform.util;

public interface Operand {

}
