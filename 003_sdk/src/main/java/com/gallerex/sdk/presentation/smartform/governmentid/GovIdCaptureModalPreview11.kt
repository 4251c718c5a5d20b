/*
 * Supplies navigation destination content that shows only the document scanner and ignores the
 * back stack entry.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

/** Navigation destination content showing [DocumentScannerView]. */
internal object GovIdCaptureModalPreview11 {
    /**
     * No arguments are taken from the entry; the scanner gets none.
     */
    @Suppress("UnusedParameter")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) = DocumentScannerView()
}
