/*
 * Holds two shared composable lambdas, each built once when the class initializes: titleContent
 * wraps StageCaptureGuidanceLambda and nextButtonContent wraps GuidanceMainImageLambda.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DocumentComposables {
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-1249587439, false, StageCaptureGuidanceLambda.INSTANCE);
    public static final ComposableLambda nextButtonContent = ComposableLambdaKt.composableLambdaInstance(1110840934, false, GuidanceMainImageLambda.INSTANCE);
}
