/*
 * A composable that forwards the scanner view data to CaptureAnnouncements and adds nothing of its
 * own.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.document.DocumentScannerViewData

@Composable
internal fun CaptureStateUpdateLambda(state: DocumentScannerViewData) {
    CaptureAnnouncements(state)
}
