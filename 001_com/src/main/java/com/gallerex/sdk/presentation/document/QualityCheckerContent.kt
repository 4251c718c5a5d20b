/*
 * Renders the quality checker's top area inside a column from the given screen state.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

internal class QualityCheckerContent(private val scanState: ScreenState) {
    @Composable
    fun ColumnScope.Content() {
        TopArea(scanState)
    }
}
