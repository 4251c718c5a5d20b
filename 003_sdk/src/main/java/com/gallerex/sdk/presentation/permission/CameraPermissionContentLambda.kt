/*
 * Stores a MediaRequirement and a ResetAndRecheckAction, and when invoked as composable content
 * passes both unchanged to ForegroundPermissionRecheck.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.permission.MediaRequirement

/** Recomposes [ForegroundPermissionRecheck] with the captured arguments. */
internal class CameraPermissionContentLambda(
    private val permission: MediaRequirement,
    private val state: ResetAndRecheckAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The field named state is the value passed as resetAndRecheckAction.
        ForegroundPermissionRecheck(permission = permission, resetAndRecheckAction = state)
    }
}
