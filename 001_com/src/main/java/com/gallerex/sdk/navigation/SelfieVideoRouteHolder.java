/*
 * Holds the one shared argument whose path the selfie video routes append.
 */
package com.gallerex.sdk.navigation;

public abstract class SelfieVideoRouteHolder {
   public static final SdkNavArg videoRoute = new SdkNavArg();

   public static final SdkNavArg getVideoRoute() {
      return videoRoute;
   }
}
