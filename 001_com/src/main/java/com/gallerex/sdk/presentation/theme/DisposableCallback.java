/*
 * Lets a MetricsRestorer serve as the result of a Compose disposable effect: when Compose calls
 * dispose, the call is forwarded straight to the restorer's invoke.
 */
package com.gallerex.sdk.presentation.theme;

import androidx.compose.runtime.DisposableEffectResult;

import com.gallerex.sdk.presentation.common.utils.MetricsRestorer;

/**
 * DisposableEffectResult that invokes the restorer on dispose.
 */
public final class DisposableCallback implements DisposableEffectResult {
    public final MetricsRestorer onDispose;

    public DisposableCallback(MetricsRestorer onDispose) {
        this.onDispose = onDispose;
    }

    public void dispose() {
        onDispose.invoke();
    }
}
