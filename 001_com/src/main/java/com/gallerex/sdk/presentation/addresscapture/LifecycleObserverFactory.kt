/*
 * Refreshes the view model whenever the owner's lifecycle resumes: registerObserver adds an
 * observer that forwards each event to refreshOnResume, then returns the owner and observer
 * wrapped in a disposable.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Registers a lifecycle observer that refreshes the viewmodel on resume, and returns a
 * [LifecycleObserverDisposable] for it.
 */
class LifecycleObserverFactory(
    private val owner: LifecycleOwner,
    private val viewModel: AddressCaptureViewModel
) {
    fun registerObserver(scope: DisposableEffectScope): LifecycleObserverDisposable {
        val observer = LifecycleEventObserver { _, event -> refreshOnResume(viewModel, event) }
        // Each call builds and adds a new observer.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }

    companion object {
        internal fun refreshOnResume(
            viewModel: AddressCaptureViewModel,
            event: Lifecycle.Event
        ) {
            // Only ON_RESUME triggers refresh; every other lifecycle event is ignored.
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refresh()
        }
    }
}
