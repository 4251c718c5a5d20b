/*
 * The route name is "otp_main_step" plus the suffix OtpStepNavigationHolder's provider gives at
 * construction time.
 */
package com.gallerex.sdk.navigation;

public final class OtpMainStepRoute extends OtpDestination {
    public static final OtpMainStepRoute INSTANCE = new OtpMainStepRoute();

    public OtpMainStepRoute() {
        super("otp_main_step" + OtpStepNavigationHolder.getNavigationState().getSuffix());
    }
}
