/*
 * Composable that shows SelfieCaptureScreen, taking no parameters or state.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable

@Composable
fun OverlayRecomposer() {
    SelfieCaptureScreen()
}
