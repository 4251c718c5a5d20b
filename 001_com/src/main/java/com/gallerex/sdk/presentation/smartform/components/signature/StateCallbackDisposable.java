/*
 * Disposable effect result that, on dispose, reads the current value of a State as a no-argument
 * function and invokes it, so the callback that was stored most recently is the one that runs.
 */
package com.gallerex.sdk.presentation.smartform.components.signature;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateCallbackDisposable implements DisposableEffectResult {
    public final State callbackState;

    public StateCallbackDisposable(State callbackState) {
        this.callbackState = callbackState;
    }

    public final void dispose() {
        Function0 function0 = (Function0) this.callbackState.getValue();
        function0.invoke();
    }
}
