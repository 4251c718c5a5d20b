/*
 * Lets ProofOfAddressCaptureMainImage be invoked as an object, but only from inside a ColumnScope.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ProofOfAddressCaptureGuidanceMainImage {
    @Composable
    operator fun ColumnScope.invoke() {
        ProofOfAddressCaptureMainImage()
    }
}
