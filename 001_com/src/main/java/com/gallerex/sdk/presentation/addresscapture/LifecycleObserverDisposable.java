/*
 * Disposable-effect result that keeps a lifecycle owner and an observer, and removes that observer
 * from the owner's lifecycle when the effect leaves composition or is restarted.
 */
package com.gallerex.sdk.presentation.addresscapture;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
   public final LifecycleOwner owner;
   public final LifecycleEventObserver observer;

   public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
      super();
      this.owner = owner;
      this.observer = observer;
   }

   public final void dispose() {
      this.owner.getLifecycle().removeObserver(this.observer);
   }
}
