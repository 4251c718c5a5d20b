/*
 * Creates one untracked composable lambda around DeleteIconComposable.INSTANCE under a fixed key
 * at class load; getContent returns that same object.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OutlinedPreviews {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1400255368, false, DeleteIconComposable.INSTANCE);

    public static ComposableLambda getContent() {
        return content;
    }

}
