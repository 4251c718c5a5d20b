/*
 * Holds six composable lambdas, each wrapped once at class load with a fixed integer key and
 * tracking turned off. The guidance view passes the first two tips to the user-action screen and
 * the next three to an animated column. The main image lambda goes to an aspect-ratio placeholder.
 */
package com.gallerex.sdk.presentation.video;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GuidanceLambdas {
   /**
    * Each integer is the group key the Compose runtime uses for that lambda. The lambda body comes
    * from a getter in its companion class.
    */
   public static final ComposableLambda firstTipLambda = ComposableLambdaKt.composableLambdaInstance(-1744242536, false, CaptureGuidanceFirstLambdaKt.getCaptureGuidanceFirstLambda());
   public static final ComposableLambda secondTipLambda = ComposableLambdaKt.composableLambdaInstance(-1551311335, false, CaptureGuidanceSecondLambdaKt.getCaptureGuidanceSecondLambda());
   public static final ComposableLambda thirdTipLambda = ComposableLambdaKt.composableLambdaInstance(-516689732, false, CaptureGuidanceActionsLambdaKt.getCaptureGuidanceActionsLambda());
   public static final ComposableLambda fourthTipLambda = ComposableLambdaKt.composableLambdaInstance(-1401425539, false, CaptureGuidanceSpeakerLambdaKt.getCaptureGuidanceSpeakerLambda());
   public static final ComposableLambda fifthTipLambda = ComposableLambdaKt.composableLambdaInstance(2008805950, false, CaptureGuidanceTimerLambdaKt.getCaptureGuidanceTimerLambda());
   public static final ComposableLambda mainImageLambda = ComposableLambdaKt.composableLambdaInstance(-1194949131, false, CaptureGuidanceImageLambdaKt.getCaptureGuidanceImageLambda());
}
