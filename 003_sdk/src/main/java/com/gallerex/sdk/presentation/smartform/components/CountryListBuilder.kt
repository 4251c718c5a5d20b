/*
 * Fills a lazy list with the rows of a country picker: an optional pinned row for the detected
 * country, then one tappable row per entry of countries. Each row shows the flag, a display name
 * chosen between the platform's localized region name and a string resource, and a check icon when
 * it matches the current selection. Taps report the country's name rather than its ISO code, and
 * the selection is also matched by name. The builder keeps no mutable state; everything it renders
 * comes from its constructor arguments.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import java.util.Locale

internal class CountryListBuilder(
    private val detectedCountry: Country,
    private val query: String,
    private val popularCountries: List<Country>,
    private val countries: List<Country>,
    private val context: Context,
    private val locale: Locale,
    private val onCountrySelected: (String) -> Unit,
    private val selectedCountry: Country?,
) : ((LazyListScope) -> Unit) {
    override fun invoke(scope: LazyListScope) {
        // The detected country is pinned only when a real country was detected, no search text is
        // entered and that country is among the popular ones; a query of spaces still counts as
        // blank and keeps the pinned row.
        if (detectedCountry != Country.UNSPECIFIED && query.isBlank() && detectedCountry in popularCountries) {
            scope.item {
                CountryListItemContent(context, detectedCountry, locale, onCountrySelected)
            }
        }
        // Rows follow the order of countries as given, after the pinned row when there is one.
        scope.items(countries.size) { index ->
            val country = countries[index]
            // Matched by name, so a null selectedCountry leaves every row unchecked.
            val isSelected = selectedCountry?.name == country.name
            // The whole row is the tap target, and it reports countries[index].name, the same
            // value that isSelected compares.
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.getLocalSdkColors().background, Dimens.shapes().medium)
                    .clickable { onCountrySelected(countries[index].name) }
                    .padding(horizontal = Dimens.toDp(12), vertical = Dimens.toDp(14)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = country.flag,
                    modifier = Modifier.padding(end = Dimens.toDp(10)),
                    style = LocalTextStyle.current.copy(fontSize = 18.sp),
                )
                // The resource-backed name is shown only when the platform lookup below gives
                // nothing usable.
                val fallbackName = context.getString(country.nameResourceId)
                // A Locale with an empty language and only a region yields that region's name in
                // the display locale; when Java has no name for a code, getDisplayCountry returns
                // the code itself, which the check below treats as unusable.
                val localizedDisplay = Locale("", country.ISOCountryCode).getDisplayCountry(locale)
                // Looked up in the same display locale so it can be compared directly with
                // localizedDisplay.
                val fallbackDisplay = Locale("", "ZZ").getDisplayCountry(locale)
                // Prefer the system's localized name unless it is blank, just the ISO code, or the unknown-region name
                val displayName =
                    if (localizedDisplay.isNotBlank() &&
                        !localizedDisplay.equals(country.ISOCountryCode, ignoreCase = true) &&
                        !localizedDisplay.equals(fallbackDisplay, ignoreCase = true)
                    ) {
                        localizedDisplay
                    } else {
                        fallbackName
                    }
                // weight(1f) gives the name all remaining width, so the check icon stays at the
                // row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = displayName,
                    color = MaterialTheme.getLocalSdkColors().textColor,
                    style = LocalTextStyle.current.copy(fontSize = 16.sp),
                )
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = "Selected",
                        tint = MaterialTheme.getLocalSdkColors().textColor,
                    )
                }
            }
        }
    }
}
