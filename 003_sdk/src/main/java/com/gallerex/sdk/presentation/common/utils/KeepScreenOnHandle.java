/*
 * Disposable effect result holding a window; dispose clears that window's keep-screen-on flag, and
 * a null window makes dispose do nothing.
 */
package com.gallerex.sdk.presentation.common.utils;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnHandle implements DisposableEffectResult {

    public final Window window;

    public KeepScreenOnHandle(Window window) {
        this.window = window;
    }

    public void dispose() {
        Window window = this.window;
        if (window != null) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            window.clearFlags(128);
        }
    }
}
