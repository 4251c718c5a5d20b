/*
 * An OTP destination whose route is "otp_main_step" followed by the path of OtpArgsProvider's
 * shared argument holder.
 */
package com.gallerex.sdk.navigation;

import org.jetbrains.annotations.NotNull;

public final class OtpMainStep extends OtpDestination {

    @NotNull
    public static final OtpMainStep Instance = new OtpMainStep();

    public OtpMainStep() {
        super("otp_main_step" + OtpArgsProvider.getHolder().getPath());
    }
}
