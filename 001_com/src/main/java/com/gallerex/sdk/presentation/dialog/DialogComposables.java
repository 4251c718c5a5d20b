/*
 * Holds three composable lambdas for the dialog package, each created once at class load with its
 * own fixed key and with tracking off, so callers reuse the same instances instead of building new
 * ones on every composition.
 */
package com.gallerex.sdk.presentation.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(-1278315398, false, DialogContentLambda.INSTANCE);
    public static final ComposableLambda noInternetTitle = ComposableLambdaKt.composableLambdaInstance(1739940107, false, NoInternetTitleLambda.INSTANCE);
    public static final ComposableLambda noInternetText = ComposableLambdaKt.composableLambdaInstance(1921673356, false, NoInternetTextLambda.INSTANCE);
}
