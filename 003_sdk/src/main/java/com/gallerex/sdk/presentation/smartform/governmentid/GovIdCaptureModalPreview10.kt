/*
 * Supplies navigation destination content that shows only the document quality checker and ignores
 * the back stack entry.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentQualityCheckerView

/** Navigation destination content showing [DocumentQualityCheckerView]. */
internal object GovIdCaptureModalPreview10 {
    /**
     * No arguments are taken from the entry; the checker gets none.
     */
    @Suppress("UnusedParameter")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) = DocumentQualityCheckerView()
}
