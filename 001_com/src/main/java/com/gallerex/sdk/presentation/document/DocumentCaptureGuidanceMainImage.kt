/*
 * Renders the guidance main image by running MainImage with the caller's ColumnScope as receiver.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object DocumentCaptureGuidanceMainImage {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        scope.run {
            MainImage()
        }
    }
}
