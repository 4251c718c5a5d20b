/*
 * Composable function object that only renders PermissionScreen with no arguments.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable

internal class PermissionScreenLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionScreen()
    }
}
