/*
 * Compose disposable result that closes the held camera session when the effect is disposed.
 */
package com.gallerex.sdk.presentation.common.capture;

import androidx.compose.runtime.DisposableEffectResult;

final public class CloseableEffect implements DisposableEffectResult {
    final public CameraSession session;
    public CloseableEffect(CameraSession session) {
        this.session = session;
    }

    public void dispose() {
        CameraSession session;
        // A null session is allowed, and dispose then does nothing.
        if ((session = this.session) != null) {
            session.close();
        }
    }
}
