/*
 * Produces the item block for a lazy list of countries, where each country becomes one clickable
 * row with its flag, localized name and, for the selected one, a check icon. Selection state lives
 * with the caller. A click only reports the country through onCountrySelected, so the check moves
 * only after the caller passes a new selectedCountry.
 */
package com.gallerex.sdk.presentation.smartform.components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.localSdkColors

fun CountryListContent(
    countries: List<Country>,
    selectedCountry: Country?,
    onCountrySelected: (Country) -> Unit,
): LazyListScope.() -> Unit = {
    items(countries.size) { index ->
        val country = countries[index]
        // Compared by name rather than by object, so a selected country from another list instance
        // still matches; a null selection marks no row.
        val isSelected = selectedCountry?.name == country.name

        // Background comes before clickable and padding, so the rounded surface and the touch area
        // cover the whole row, padding included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.localSdkColors.surface, AppShapes.shapes().medium)
                .clickable { onCountrySelected(countries[index]) }
                .padding(horizontal = AppShapes.dp(12), vertical = AppShapes.dp(14)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Flag
            Text(
                text = country.flag,
                modifier = Modifier.padding(end = AppShapes.dp(10)),
                style = LocalTextStyle.current.copy(fontSize = 18.sp),
            )

            // Country name
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(country.nameResourceId),
                color = MaterialTheme.localSdkColors.onSurface,
                style = LocalTextStyle.current.copy(fontSize = 16.sp),
            )

            // Selected check icon
            if (isSelected) {
                // Shown only on the matching row; its description text is fixed rather than taken
                // from resources.
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = "Selected",
                    tint = MaterialTheme.localSdkColors.onSurface,
                )
            }
        }
    }
}
