/*
 * Builds the body of a DisposableEffect that watches a lifecycle owner. When the owner resumes and
 * every required permission is granted, it calls the latest on-granted callback. invoke registers
 * an observer that forwards events to onLifecycleEvent, and returns the owner and observer wrapped
 * for disposal.
 */
package com.gallerex.sdk.presentation.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionType

class PermissionLifecycleEffectLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val requirement: MediaRequirement,
    private val currentOnGrantedState: State<() -> Unit>
) : (DisposableEffectScope) -> LifecycleObserverDisposable {

    override fun invoke(disposableEffectScope: DisposableEffectScope): LifecycleObserverDisposable {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(
                requirement,
                currentOnGrantedState,
                source,
                event
            )
        }
        // The observer is added when the effect starts; the returned LifecycleObserverDisposable
        // holds this same owner and observer for teardown.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer);
    }

    companion object {
        fun onLifecycleEvent(
            requirement: MediaRequirement,
            currentOnGranted: State<() -> Unit>,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // all() is true on an empty device list, so a requirement with no devices fires
                // the callback on every resume.
                val allGranted = requirement.devices.all { device ->
                    val permission = when (device) {
                        PermissionType.CAMERA -> Manifest.permission.CAMERA
                        PermissionType.MICROPHONE -> Manifest.permission.RECORD_AUDIO
                    }
                    ContextCompat.checkSelfPermission(
                        AppContextProvider.context(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (allGranted) {
                    // The State is read when the event arrives, so this calls the callback current
                    // at that moment, not the one present when the observer was created.
                    currentOnGranted.value()
                }
            }
        }
    }
}
