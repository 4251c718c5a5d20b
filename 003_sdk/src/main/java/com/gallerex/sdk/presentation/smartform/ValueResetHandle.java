package com.gallerex.sdk.presentation.smartform;

import androidx.compose.runtime.DisposableEffectResult;

import com.gallerex.sdk.presentation.common.utils.CaptureUiState;

/* Attached for the lifetime of a component's composition via {@code DisposableEffect}; {@link #dispose} clears
/* the value only if this entry's token is still the active one. */
public final class ValueResetHandle implements DisposableEffectResult {

    public final long token;

    public ValueResetHandle(long token) {
        this.token = token;
    }

    /**
     * Several handles can exist at once, and only the one holding the current token clears the
     * shared value.
     */
    @Override
    public void dispose() {
        // Only wipe the value if no newer entry has taken over since.
        if (this.token == CaptureUiState.activeToken) {
            CaptureUiState.activeValue.setValue(null);
        }
    }
}
