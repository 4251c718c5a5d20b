/*
 * Its composable invoke renders AddressCaptureView with no arguments.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

private class AddressCaptureContentRecomposer {
    @Composable
    operator fun invoke() {
        AddressCaptureView()
    }
}
