/*
 * Removes a LifecycleEventObserver from its owner's Lifecycle when the enclosing DisposableEffect
 * is disposed. After that the observer gets no more lifecycle events and that Lifecycle no longer
 * holds it.
 */
package com.gallerex.sdk.presentation.permission;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
