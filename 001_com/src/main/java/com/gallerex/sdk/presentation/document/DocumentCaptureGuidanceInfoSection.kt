/*
 * Renders the document-capture guidance info section by calling InfoSection with the caller's
 * ColumnScope as receiver.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object DocumentCaptureGuidanceInfoSection {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            InfoSection()
        }
    }
}
