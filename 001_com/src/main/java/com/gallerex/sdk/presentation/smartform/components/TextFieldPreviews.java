/*
 * Holds two static composable lambdas, a normal and a disabled text field preview. Each is created
 * once at class load, wraps its composable instance under a fixed integer key and is untracked.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextFieldPreviews {
    public static final ComposableLambda textFieldPreview = ComposableLambdaKt.composableLambdaInstance(-263107394, false, TextFieldPreviewComposable.INSTANCE);
    public static final ComposableLambda textFieldPreviewDisabled = ComposableLambdaKt.composableLambdaInstance(-193459520, false, TextFieldPreviewDisabledComposable.INSTANCE);
}
