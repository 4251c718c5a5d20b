/*
 * Composable that renders SelfieCaptureContent for the receiving view model and nothing more.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

@Composable
fun SelfieCaptureViewModel.CaptureScreenRecomposer() {
    SelfieCaptureContent(this)
}
