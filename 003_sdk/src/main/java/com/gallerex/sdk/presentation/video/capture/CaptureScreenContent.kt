/*
 * Lets SelfieVideoCaptureScreen be passed wherever a composable lambda value is expected, with no
 * captured state.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable

/**
 * Renders [SelfieVideoCaptureScreen].
 */
internal class CaptureScreenContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelfieVideoCaptureScreen()
    }
}
