/*
 * Creates two composable lambda singletons at class initialisation, wrapping the guidance and
 * input preview content objects, so callers share one lambda instance each instead of building new
 * ones.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holder for composable lambda singletons.
 */
public abstract class DocumentPreviewLambdas {
    public static final ComposableLambda guidancePreviewLambda = ComposableLambdaKt.composableLambdaInstance(1671311543,
            false, GuidancePreviewContent.INSTANCE);
    public static final ComposableLambda inputPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-898677666,
            false, InputPreviewContent.INSTANCE);
}
