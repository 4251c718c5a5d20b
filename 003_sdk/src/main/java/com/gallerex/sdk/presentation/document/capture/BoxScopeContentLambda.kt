/*
 * Wraps a call to DocumentHintPill in a stored composable lambda that passes on the box scope,
 * view data, dimension and page index.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.document.DocumentScannerViewData

private class BoxScopeContentLambda(
    private val boxScope: BoxWithConstraintsScope,
    private val contentState: DocumentScannerViewData,
    private val dimension: Float,
    private val pageIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation passes the values fixed at construction, so showing another page or
        // state needs a new instance.
        DocumentHintPill(
            boxScope = boxScope,
            state = contentState,
            dimension = dimension,
            pageIndex = pageIndex,
        )
    }
}
