/*
 * Creates two ComposableLambda instances at class load, each under its own fixed key with tracking
 * off, wrapping SharedLambdaOne and SharedLambdaTwo. Callers reuse these shared instances.
 */
package com.gallerex.sdk.presentation.common.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposableLambdas {

	public static final ComposableLambda sharedLambdaOne = ComposableLambdaKt.composableLambdaInstance(-1839986182, false, SharedLambdaOne.INSTANCE);
	public static final ComposableLambda sharedLambdaTwo = ComposableLambdaKt.composableLambdaInstance(531730684, false, SharedLambdaTwo.INSTANCE);
}
