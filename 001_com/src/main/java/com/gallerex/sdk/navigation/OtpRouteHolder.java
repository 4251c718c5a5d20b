/*
 * Holds the one shared argument whose path OTP routes append.
 */
package com.gallerex.sdk.navigation;

public abstract class OtpRouteHolder {
   public static final SdkNavArg otpRoute = new SdkNavArg();

   public static final SdkNavArg getOtpRoute() {
      return otpRoute;
   }
}
