/*
 * Composable lambda object that draws SmartFormGuidanceView, taking no arguments, each time it is
 * invoked.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable

internal class ContentChangeFlagsRenderer : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SmartFormGuidanceView()
    }
}
