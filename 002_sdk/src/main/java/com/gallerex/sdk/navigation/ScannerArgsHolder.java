/*
 * Holds the single SdkNavArg whose path the selfie video scanner route appends.
 */
package com.gallerex.sdk.navigation;

public abstract class ScannerArgsHolder {
   public static final SdkNavArg scannerArgs;

   static {
      scannerArgs = new SdkNavArg();
   }

   public static final SdkNavArg getScannerArgs() {
      return scannerArgs;
   }
}
