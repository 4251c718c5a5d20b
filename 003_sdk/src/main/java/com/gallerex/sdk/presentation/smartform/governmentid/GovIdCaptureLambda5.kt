/*
 * Supplies one shared navigation-destination renderer that, given a back-stack entry, composer and
 * change mask, draws DocumentSelectorView with the composer and a mask of 0.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentSelectorView

fun interface GovIdCaptureLambda5 {
    operator fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int)

    companion object {
        val instance = GovIdCaptureLambda5 { entry, composer, changed ->
            DocumentSelectorView(composer, 0)
        }
    }
}
