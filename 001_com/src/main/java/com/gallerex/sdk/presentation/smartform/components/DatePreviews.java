/*
 * Holds two static composable lambdas, a date preview and an alternate one. Each is built once at
 * class load from its composable instance, under a fixed integer key, untracked.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DatePreviews {
    public static final ComposableLambda datePreview = ComposableLambdaKt.composableLambdaInstance(2129483487, false, DatePreviewComposable.INSTANCE);
    public static final ComposableLambda datePreviewAlt = ComposableLambdaKt.composableLambdaInstance(1761591190, false, DatePreviewAltComposable.INSTANCE);
}
