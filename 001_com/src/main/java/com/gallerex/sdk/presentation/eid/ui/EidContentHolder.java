/*
 * Keeps one composable lambda that wraps EidPlaceholderContent and is built at class load; the
 * getter returns that same field, so every caller shares it.
 */
package com.gallerex.sdk.presentation.eid.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EidContentHolder {
    public static final ComposableLambda eidPlaceholderContent = ComposableLambdaKt.composableLambdaInstance(-505862934, false, EidPlaceholderContent.INSTANCE);

    public static ComposableLambda getEidPlaceholderContent() {
        return eidPlaceholderContent;
    }
}
