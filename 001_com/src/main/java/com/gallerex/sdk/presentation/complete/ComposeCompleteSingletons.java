/*
 * Holds one composable lambda, built once at class load from MainImageLambda.INSTANCE under a
 * fixed key, so every caller shares the same instance.
 */
package com.gallerex.sdk.presentation.complete;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeCompleteSingletons {

    public static final ComposableLambda contentLambda;

    static {
        MainImageLambda content = MainImageLambda.INSTANCE;
        contentLambda = ComposableLambdaKt.composableLambdaInstance(2094749757, false, content);
    }
}
