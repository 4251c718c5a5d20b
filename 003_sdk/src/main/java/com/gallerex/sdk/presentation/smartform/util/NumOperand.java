/*
 * Operand holding one double, with value equality. Two instances are equal when Double.compare
 * returns 0, so NaN equals NaN while 0.0 and -0.0 differ. This agrees with Double.hashCode, so
 * equal operands hash alike.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class NumOperand implements Operand {
   public final double v;

   public NumOperand(double v) {
      this.v = v;
   }

   @Override
   public final String toString() {
      return "NumOperand(v=" + this.v + ")";
   }

   @Override
   public final int hashCode() {
      return Double.hashCode(this.v);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NumOperand) {
            double value = this.v;
            NumOperand that = (NumOperand)other;
            if (Double.compare(value, that.v) != 0) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
