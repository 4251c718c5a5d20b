/*
 * Closes the held FrameScorer when the enclosing DisposableEffect is disposed. A null scorer is
 * skipped.
 */
package com.gallerex.sdk.presentation.document.capture;

import androidx.compose.runtime.DisposableEffectResult;

public final class CaptureDisposableEffect implements DisposableEffectResult {

    public final FrameScorer camera;

    public CaptureDisposableEffect(final FrameScorer camera) {
        this.camera = camera;
    }

    public final void dispose() {
        final FrameScorer camera = this.camera;
        if (camera != null) {
            camera.close();
        }
    }
}
