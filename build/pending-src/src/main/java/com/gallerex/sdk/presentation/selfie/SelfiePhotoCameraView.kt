package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.capture.SelfieCaptureScreen

/** The selfie photo camera route: the shared selfie capture screen. */
@Composable
fun SelfiePhotoCameraView() {
    SelfieCaptureScreen()
}
