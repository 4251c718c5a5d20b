/*
 * Token carrying a numeric value as a double. Equality uses Double.compare, so two NaN tokens are
 * equal while 0.0 and -0.0 are not. This stays consistent with Double.hashCode, so tokens behave
 * correctly as hash-map keys or set members.
 */
package com.gallerex.sdk.presentation.smartform.util;

public final class NumToken implements Token {
   public final double d;

   public NumToken(double d) {
      this.d = d;
   }

   public final double getD() {
      return this.d;
   }

   @Override
   public final String toString() {
      return "Num(d=" + this.d + ")";
   }

   @Override
   public final int hashCode() {
      return Double.hashCode(this.d);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NumToken) {
            double value = this.d;
            NumToken that = (NumToken)other;
            if (Double.compare(value, that.d) != 0) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
