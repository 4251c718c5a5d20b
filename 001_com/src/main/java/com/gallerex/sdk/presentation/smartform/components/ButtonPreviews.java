/*
 * Holds two static composable lambdas, a normal and a disabled button preview. Each is created
 * once at class load, wraps its composable instance under a fixed integer key and is untracked.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonPreviews {
    public static final ComposableLambda buttonPreview = ComposableLambdaKt.composableLambdaInstance(-949572272, false, ButtonPreviewComposable.INSTANCE);
    public static final ComposableLambda buttonPreviewDisabled = ComposableLambdaKt.composableLambdaInstance(947407186, false, ButtonPreviewDisabledComposable.INSTANCE);
}
