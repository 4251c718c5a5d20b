/*
 * Holds the one shared argument whose path customer-info routes append.
 */
package com.gallerex.sdk.navigation;

public abstract class CustomerInfoRouteHolder {
   public static final SdkNavArg infoRoute = new SdkNavArg();

   public static final SdkNavArg getInfoRoute() {
      return infoRoute;
   }
}
