/*
 * Compose disposable result that, when its effect leaves composition, removes the stored lifecycle
 * observer from the stored owner's lifecycle. Both references are fixed at construction.
 */
package com.gallerex.sdk.presentation.addresscapture;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final public class ObserverDisposable implements DisposableEffectResult {
    final public LifecycleOwner owner;
    final public LifecycleEventObserver observer;
    public ObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
