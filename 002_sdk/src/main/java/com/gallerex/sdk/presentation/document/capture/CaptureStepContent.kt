/*
 * Pairs a page index with a page count and renders CaptureStepIndicator with both when invoked as
 * a composable.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable

internal class CaptureStepContent(
    private val pageIndex: Int,
    private val pageCount: Int,
) {
    @Composable
    operator fun invoke() {
        CaptureStepIndicator(
            pageIndex = pageIndex,
            pageCount = pageCount,
        )
    }
}
