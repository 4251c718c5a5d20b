/*
 * Wraps the PermissionMicContent composable as a no-argument composable function object that
 * callers can pass around.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable

internal class CameraPermissionContentLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionMicContent()
    }
}
