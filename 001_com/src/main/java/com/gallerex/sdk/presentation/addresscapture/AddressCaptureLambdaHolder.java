/*
 * Builds three untracked Compose lambdas once at class load, each wrapping one address-capture
 * content singleton under its own fixed key, so every use shares the same instance.
 */
package com.gallerex.sdk.presentation.addresscapture;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddressCaptureLambdaHolder {
   public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(172473861, false, AddressCaptureFirstContent.INSTANCE);
   public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(341725446, false, AddressCaptureSecondContent.INSTANCE);
   public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-159680084, false, AddressCaptureThirdContent.INSTANCE);
}
