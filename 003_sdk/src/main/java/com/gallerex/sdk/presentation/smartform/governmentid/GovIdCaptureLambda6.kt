/*
 * Supplies one shared navigation-destination renderer that, given a back-stack entry, composer and
 * change mask, draws DocumentAndCountrySelectorView with the composer and a mask of 0.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentAndCountrySelectorView

fun interface GovIdCaptureLambda6 {
    operator fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int)

    companion object {
        val instance = GovIdCaptureLambda6 { entry, composer, changed ->
            DocumentAndCountrySelectorView(composer, 0)
        }
    }
}
