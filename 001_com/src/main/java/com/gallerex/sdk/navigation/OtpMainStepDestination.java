/*
 * Singleton main OTP step route, built from its fixed name plus the shared OTP argument's path.
 */
package com.gallerex.sdk.navigation;

public final class OtpMainStepDestination extends OtpDestination {
   public static final OtpMainStepDestination INSTANCE = new OtpMainStepDestination();

   public OtpMainStepDestination() {
      super("otp_main_step" + OtpRouteHolder.getOtpRoute().getPath());
   }
}
