/*
 * Renders one country row in a lazy list. It picks a display name for the country and passes it,
 * with the country and the selection callback, to SuggestedCountrySection.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country
import java.util.Locale

@Suppress("unused")
class CountryListItemContent(
    private val context: Context,
    private val country: Country,
    private val locale: Locale,
    private val onCountrySelected: (Country) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val countryName = context.getString(country.nameResourceId)
        val iso = country.ISOCountryCode
        // An empty language with the ISO code as the region gives the country's name in the given
        // locale. When no localized name exists, Java falls back to English and then to the code
        // itself.
        val localizedName = Locale("", iso).getDisplayCountry(locale)
        val unknownRegionName = Locale("", "ZZ").getDisplayCountry(locale)
        // A blank lookup result, for example from a blank code, falls back to the string resource
        // name.
        val displayName = localizedName.ifBlank { countryName }
        // Use the resource name when the locale has no real name for the code
        val secondaryNaturalText =
            if (!displayName.equals(iso, ignoreCase = true) &&
                !displayName.equals(unknownRegionName, ignoreCase = true)
            ) {
                displayName
            } else {
                countryName
            }

        SuggestedCountrySection(country, secondaryNaturalText, onCountrySelected)
    }
}
