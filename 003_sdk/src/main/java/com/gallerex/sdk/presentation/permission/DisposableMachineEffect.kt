/*
 * Turns a GateState into a DisposableEffect body that returns a PermissionStateDisposable for it.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.gallerex.sdk.common.permission.GateState

internal class DisposableMachineEffect(private val machine: GateState) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is not used, and a new disposable is built each time the effect runs.
     */
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = PermissionStateDisposable(machine)
}
