/*
 * Supplies one shared navigation-destination renderer that draws
 * DocumentScannerCaptureGuidanceView with the composer and a mask of 0, the same view
 * GovIdCaptureLambda2 draws.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView

fun interface GovIdCaptureLambda3 {
    operator fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int)

    companion object {
        val instance = GovIdCaptureLambda3 { entry, composer, changed ->
            DocumentScannerCaptureGuidanceView(composer, 0)
        }
    }
}
