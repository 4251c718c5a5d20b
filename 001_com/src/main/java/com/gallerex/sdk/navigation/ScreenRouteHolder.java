/*
 * Holds the shared argument whose path the selfie photo scanner route appends.
 */
package com.gallerex.sdk.navigation;

public abstract class ScreenRouteHolder {
   public static final SdkNavArg scannerRoute = new SdkNavArg();

   public static final SdkNavArg getScannerRoute() {
      return scannerRoute;
   }
}
