/*
 * Draws MainImage inside the caller's column; invoke extends ColumnScope, so it needs a Column
 * receiver.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object EidRetryContent {
    @Composable
    operator fun ColumnScope.invoke() {
        MainImage()
    }
}
