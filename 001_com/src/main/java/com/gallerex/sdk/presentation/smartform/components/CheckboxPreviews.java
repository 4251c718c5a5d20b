/*
 * Holds two static composable lambdas, an unchecked and a checked checkbox preview. Each is
 * created once at class load, wraps its composable instance under a fixed integer key and is
 * untracked.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CheckboxPreviews {
    public static final ComposableLambda checkboxPreview = ComposableLambdaKt.composableLambdaInstance(992742676, false, CheckboxPreviewComposable.INSTANCE);
    public static final ComposableLambda checkboxPreviewChecked = ComposableLambdaKt.composableLambdaInstance(728095186, false, CheckboxPreviewCheckedComposable.INSTANCE);
}
