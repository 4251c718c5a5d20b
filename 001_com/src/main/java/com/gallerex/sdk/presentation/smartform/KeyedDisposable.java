/*
 * Disposable effect result that, when disposed, sets the shared
 * LanguageFlowProvider.stageLanguages flow to null, but only while LanguageFlowProvider.counter
 * still equals the key given at construction.
 */
package com.gallerex.sdk.presentation.smartform;

import androidx.compose.runtime.DisposableEffectResult;

import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class KeyedDisposable implements DisposableEffectResult {
    /**
     * Compared with the shared counter in dispose: a key of 3 against a counter of 4 leaves the
     * value untouched.
     */
    public final long key;

    public KeyedDisposable(long key) {
        this.key = key;
    }

    public final void dispose() {
        MutableStateFlow stateFlow = LanguageFlowProvider.stageLanguages;
        // Only clear the shared value while it still belongs to this key.
        if (this.key == LanguageFlowProvider.counter) {
            LanguageFlowProvider.stageLanguages.setValue(null);
        }
    }
}
