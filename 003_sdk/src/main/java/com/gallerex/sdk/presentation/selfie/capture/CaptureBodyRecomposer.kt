/*
 * Composable that renders SelfieCaptureContent for the receiving view model, adding nothing else.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

@Composable
fun SelfieCaptureViewModel.CaptureBodyRecomposer() {
    SelfieCaptureContent(this)
}
