/*
 * Composable callable object that draws SelfieVideoCameraView, with no arguments, whenever it is
 * invoked.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable

class SelfieVideoOverlayUpdate(
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        SelfieVideoCameraView()
    }
}
