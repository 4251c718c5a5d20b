/*
 * When the enclosing DisposableEffect is disposed, sets the shared GateState's state to
 * GateStatus.GONE. The object is changed in place, so every holder of that GateState sees the new
 * status.
 */
package com.gallerex.sdk.presentation.permission;

import androidx.compose.runtime.DisposableEffectResult;

import com.gallerex.sdk.common.permission.GateState;
import com.gallerex.sdk.common.permission.GateStatus;

public final class PermissionStateDisposable implements DisposableEffectResult {

    public final GateState permissionState;

    public PermissionStateDisposable(GateState gateState) {
        this.permissionState = gateState;
    }

    public final void dispose() {
        GateState permissionState = this.permissionState;
        permissionState.state = GateStatus.GONE;
    }

}
