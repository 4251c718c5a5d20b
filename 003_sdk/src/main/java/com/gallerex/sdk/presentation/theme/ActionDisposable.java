package com.gallerex.sdk.presentation.theme;

import androidx.compose.runtime.DisposableEffectResult;

import com.gallerex.sdk.presentation.common.utils.ActionCallback;

/**
 * Small glue class that runs a callback when the effect is disposed.
 */
public final class ActionDisposable implements DisposableEffectResult {
    /**
     * Held by reference and run as is, so the callback must not be null; a null one only fails
     * when dispose is called.
     */
    public final ActionCallback onDispose;

    public ActionDisposable(ActionCallback onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        // Runs once each time Compose disposes the effect, for example when its keys change or it
        // leaves the composition.
        onDispose.invoke();
    }
}
