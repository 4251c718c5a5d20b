/*
 * Wraps CountryPickerContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.country.CountryPickerContent

// Navigation destination content that shows the country picker.
internal class GovIdCountryPickerSlot :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdCountryPickerSlot()
    }

    /**
     * Composes the picker through the caller's composer, passing a fixed 0 rather than the
     * incoming changed value.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        CountryPickerContent(composer, 0)
    }
}
