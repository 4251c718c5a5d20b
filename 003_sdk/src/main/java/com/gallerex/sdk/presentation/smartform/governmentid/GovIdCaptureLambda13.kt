/*
 * Supplies one shared navigation-destination renderer that, given a back-stack entry, composer and
 * change mask, draws UnsupportedCountryDialogView with the composer and a mask of 0.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.country.UnsupportedCountryDialogViewKt.UnsupportedCountryDialogView

fun interface GovIdCaptureLambda13 {
    operator fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int)

    companion object {
        val instance = GovIdCaptureLambda13 { entry, composer, changed ->
            UnsupportedCountryDialogView(composer, 0)
        }
    }
}
