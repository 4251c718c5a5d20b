/*
 * Creates one ComposableLambda at class load that wraps TopAppBarEmptyContent.INSTANCE under a
 * fixed key with tracking off, and shares it across every use.
 */
package com.gallerex.sdk.presentation.common.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryComposableLambdas {

	public static final ComposableLambda topAppBarEmptyContent = ComposableLambdaKt.composableLambdaInstance(-656936896, false, TopAppBarEmptyContent.INSTANCE);
}
