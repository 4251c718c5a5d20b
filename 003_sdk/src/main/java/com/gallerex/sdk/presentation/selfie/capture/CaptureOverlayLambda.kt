/*
 * Composable column content that passes the capture state and view model straight to
 * SelfieActions, adding no layout or logic of its own.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

@Composable
fun ColumnScope.CaptureOverlayLambda(
    captureState: SelfiePhotoCameraViewData,
    viewModel: SelfieCaptureViewModel
) {
    SelfieActions(captureState, viewModel)
}
