/*
 * Holds the PermissionGateHost arguments in an object whose invoke renders the host with them.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.permission.MediaRequirement

class PermissionGateHostLambda(
    private val requirement: MediaRequirement,
    private val onLeaveFlow: () -> Unit,
    private val modifier: Modifier,
    private val activeContent: @Composable () -> Unit
) {
    /**
     * Passes every stored argument, including the modifier, to PermissionGateHost unchanged.
     */
    @Composable
    operator fun invoke() {
        PermissionGateHost(
            requirement
            , onLeaveFlow
            , modifier
            , activeContent
        )
    }
}
