/*
 * Keeps a Compose boolean state in step with a lifecycle owner's resumed status by observing its
 * events from inside a DisposableEffect, with the observer and owner handed to
 * LifecycleObserverDisposable as the effect result.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleResumeEffect(
    private val owner: LifecycleOwner,
    private val isResumed: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    private fun DisposableEffectScope.observeLifecycle(): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only resume and pause change the flag; every other event leaves it as it is.
                Lifecycle.Event.ON_RESUME -> isResumed.value = true
                Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                else -> Unit
            }
        }

        // A newly added observer is sent events up to the owner's current state, so an already
        // resumed owner sets the flag to true at once.
        owner.lifecycle.addObserver(observer)

        // Return onDispose lambda
        return LifecycleObserverDisposable(owner, observer)
    }

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.observeLifecycle()
    }
}
