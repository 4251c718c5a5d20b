/*
 * Holds one shared composable lambda, previewContent, which wraps EidInfoContent and is created
 * once when the class initializes.
 */
package com.gallerex.sdk.presentation.eid.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EidPreviewLambdas {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(-272563225, false, EidInfoContent.INSTANCE);
}
