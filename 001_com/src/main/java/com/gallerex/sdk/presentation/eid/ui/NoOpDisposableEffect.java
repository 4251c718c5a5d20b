/*
 * Disposable effect result whose dispose does nothing, so disposal releases nothing.
 */
package com.gallerex.sdk.presentation.eid.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposableEffect implements DisposableEffectResult {
    public final void dispose() {
    }
}
