/*
 * Supplies one shared navigation-destination renderer that, given a back-stack entry, composer and
 * change mask, draws DocumentGuidanceContent with the composer and a mask of 0.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentGuidanceContent

fun interface GovIdCaptureLambda4 {
    operator fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int)

    companion object {
        val instance = GovIdCaptureLambda4 { entry, composer, changed ->
            DocumentGuidanceContent(composer, 0)
        }
    }
}
