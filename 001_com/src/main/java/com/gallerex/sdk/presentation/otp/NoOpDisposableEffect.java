/*
 * Effect result whose dispose is empty, so leaving the effect releases nothing.
 */
package com.gallerex.sdk.presentation.otp;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposableEffect implements DisposableEffectResult {
    public final void dispose() {
    }
}
