/*
 * Wraps three singleton composables once each, under fixed keys with tracking turned off. This
 * lets screens reuse them without rebuilding lambdas on every recomposition.
 */
package com.gallerex.sdk.presentation.video;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VideoLambdas {
   public static final ComposableLambda userActionScreenLambda = ComposableLambdaKt.composableLambdaInstance(516511484, false, UserActionScreenSingleton.INSTANCE);
   public static final ComposableLambda bordersInfoItemLambda = ComposableLambdaKt.composableLambdaInstance(1296935860, false, BordersInfoItemSingleton.INSTANCE);
   public static final ComposableLambda userInfoItemLambda = ComposableLambdaKt.composableLambdaInstance(991301331, false, UserInfoItemSingleton.INSTANCE);
}
