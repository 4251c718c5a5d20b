/*
 * Disposable effect result that keeps a lifecycle owner and an observer together, so that dispose
 * can detach that observer from the owner's lifecycle and stop it receiving further events.
 */
package com.gallerex.sdk.presentation.smartform;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
