/*
 * Shows the framing tips in the column scope given at construction, using no UI state or view
 * model.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class CaptureColumnContent(
    private val columnScope: ColumnScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(columnScope){
            VideoFramingTips()
        }
    }
}
