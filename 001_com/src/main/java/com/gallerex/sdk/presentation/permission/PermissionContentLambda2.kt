/*
 * Composable function object that renders PermissionCameraContent with no arguments.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable

internal class PermissionContentLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionCameraContent()
    }
}
