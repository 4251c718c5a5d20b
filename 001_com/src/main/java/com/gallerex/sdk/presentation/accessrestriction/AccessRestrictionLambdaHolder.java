/*
 * Creates once, at class load, the single untracked Compose lambda that wraps the
 * access-restriction content singleton under a fixed key.
 */
package com.gallerex.sdk.presentation.accessrestriction;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccessRestrictionLambdaHolder {
   public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(142420217, false, AccessRestrictionContent.INSTANCE);
}
