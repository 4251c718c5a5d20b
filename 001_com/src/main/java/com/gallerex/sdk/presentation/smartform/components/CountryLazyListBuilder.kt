/*
 * Fills a lazy list with one clickable row per country, each showing a radio button, the flag, the
 * phone code and the localized country name. Tapping a row first reports that country's phone code
 * to onCountrySelected and then invokes selectionHandler, so the new code is recorded before the
 * handler runs. Which radio button looks selected depends only on comparing selectedPhoneCode with
 * each row's code. The highlighted row therefore changes only when a new builder is made with an
 * updated code.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class CountryLazyListBuilder(
    private val countries: ArrayList<CountryWithCountryCode>,
    private val onCountrySelected: (String) -> Unit,
    private val selectionHandler: ValidateAndHideSheetAction,
    private val selectedPhoneCode: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = countries
        // Inside each item, the tap lambda is remembered with the callback, the country and the
        // handler as keys. A new lambda is built only when one of those changes between
        // recompositions.
        scope.items(list) { country ->
            val onClick = remember(onCountrySelected, country, selectionHandler) { { onCountrySelected(country.phoneCode); selectionHandler() } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dp(SpacingSize.Large.size.toFloat()), bottom = Dp(SpacingSize.Large.size.toFloat()))
                    .clickable(onClick = onClick)
                    .testTag("countryCodeRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is decided by phone code alone: every row whose code equals
                // selectedPhoneCode is drawn as selected.
                val selected = selectedPhoneCode == country.phoneCode
                val colors = RadioButtonDefaults.colors(
                    selectedColor = getLocalSdkColors(MaterialTheme).accentColor,
                    unselectedColor = getLocalSdkColors(MaterialTheme).textColor,
                )
                // The radio button gets a null onClick, so it takes no taps of its own; taps go to
                // the row's clickable modifier.
                RadioButton(selected = selected, onClick = null, modifier = Modifier.testTag("radioButton"), colors = colors)
                Spacer(Modifier.width(8.dp))
                // The label is the flag, two spaces, the code in parentheses, a space, then the
                // name; code "+1" and name "Canada" give flag + "  (+1) Canada".
                Text(
                    text = country.flag + "  (" + country.phoneCode + ") " + stringResource(country.nameResourceId),
                    color = getLocalSdkColors(MaterialTheme).textColor,
                )
            }
        }
    }
}
