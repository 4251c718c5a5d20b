/*
 * Renders a smart-form country picker: a labelled, bordered row shows the chosen country's flag
 * and localized name, or a placeholder, and tapping it opens a full-height modal bottom sheet with
 * a searchable country list. CountrySelectable owns one boolean showSheet state. It hands that
 * state to the click, dismiss and selection handler objects, and the sheet is composed only while
 * the state is true. The sheet filters the list by matching the search term against each name in
 * two locales. The field's border color is also published as a custom semantics property, so it
 * can be read from the semantics tree.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.CountryNames
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.composable.text
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.LocalCountryLocale
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.countrySelectAction
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import java.util.Locale

// Semantics property carrying the select field's border color as ARGB.
private val selectableBorderColorKey =
    SemanticsPropertyKey<Int>("selectableBorderColorArgb")

/**
 * Stores the color as an ARGB Int under the private key. mergeDescendants is false, so the value
 * stays on this node and is not merged with its children's semantics.
 */
fun Modifier.selectableBorderColorSemantics(color: Color): Modifier =
    semantics(mergeDescendants = false) {
        this[selectableBorderColorKey] = color.toArgb()
    }

/**
 * The value parameter is matched against Country.name. If it is null or matches no entry, the
 * field shows the placeholder.
 */
@Composable
internal fun CountrySelectable(
    modifier: Modifier = Modifier,
    values: List<Country>,
    value: String?,
    label: String,
    enabled: Boolean,
    hint: String?,
    hasError: Boolean,
    backgroundColor: Color = MaterialTheme.getLocalSdkColors().backgroundColor,
    color: Color? = null,
    placeholder: String = stringResource(R.string.cc_select_label),
    defaultCountry: Country = Country.UNSPECIFIED,
    onCountrySelected: (Country) -> Unit
) {
    // Remembered across recompositions. It is the single switch that decides whether the bottom
    // sheet exists in the composition.
    val showSheet = remember { mutableStateOf(false) }
    val launchPicker = countrySelectAction()
    val colors = MaterialTheme.getLocalSdkColors()
    // Precedence: the error color wins, then an explicit color, then the theme border. For
    // example, hasError false with color null gives colors.borderColor.
    val borderColor = if (hasError) colors.errorColor else color ?: colors.borderColor
    // Recomputed only when value or values change. If several countries share a name, firstOrNull
    // picks the first one in list order.
    val valueCountry = remember(value, values) { value?.let { selectedValue -> values.firstOrNull { it.name == selectedValue } } }
    val locale = LocalLocale.current
    val context = LocalContext.current
    // locale!! requires LocalLocale to provide a non-null locale whenever a country is matched.
    // The shown text is the flag, a space, and the formatted name.
    val displayValue = valueCountry?.let { country ->
        "${country.flag} ${CountryNames.format(country.ISOCountryCode, locale!!, context.getString(country.nameResourceId))}"
    } ?: placeholder

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        TextInputField(
            modifier = Modifier.testTag("countrySelect"),
            label = label,
            hint = hint,
            enabled = enabled
        )
        // Keyed on launchPicker, so a new handler object is built only when that action changes.
        // The same showSheet state is captured each time.
        val onSelectorClick = remember(launchPicker) {
            SelectFieldClick(launchPicker, showSheet)
        }
        CountrySelectField(
            displayValue = displayValue,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            enabled = enabled,
            onClick = onSelectorClick
        )
        // While showSheet is false, the sheet and the state remembered inside it leave the
        // composition. They are rebuilt on the next opening.
        if (showSheet.value) {
            val closeSheet = remember { DismissCountryList(showSheet) }
            // Keyed on onCountrySelected, so a new caller lambda replaces the captured one instead
            // of a stale callback being used.
            val selectCountry = remember(onCountrySelected) {
                CountrySelectedCallback(onCountrySelected, showSheet)
            }
            CountryBottomSheet(values, label, hint, valueCountry, defaultCountry, closeSheet, selectCountry)
        }
        if (hasError) {
            // The message is the error string, a space, then the field label.
            val message = stringResource(R.string.cc_smart_form_error_single_choice) + " $label"
            val errorColor = MaterialTheme.getLocalSdkColors().errorColor
            text(
                modifier = Modifier.padding(horizontal = Dimens.dp(5), vertical = Dimens.dp(5)),
                text = message,
                color = errorColor
            )
        }
    }
}

@Composable
private fun CountrySelectField(
    displayValue: String,
    borderColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Border and background share Dimens.shapes.medium. Both the whole row and the trailing icon
    // button call the same onClick.
    Row(
        Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, Dimens.shapes.medium)
            .heightIn(min = 56.dp)
            .background(backgroundColor, Dimens.shapes.medium)
            .selectableBorderColorSemantics(borderColor)
            .clickable(onClick = onClick)
            .testTag("countrySelectRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            Modifier
                .padding(start = Dimens.dp(10))
                .weight(.8f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When enabled, the text wraps its content. When disabled, it takes weight 1f and
            // fills the inner row.
            Text(
                text = displayValue,
                modifier = if (enabled) {
                    Modifier.padding(start = Dimens.dp(5))
                } else {
                    Modifier
                        .weight(1f)
                        .padding(start = Dimens.dp(5))
                },
                color = MaterialTheme.getLocalSdkColors().primaryTextColor,
                style = LocalTextStyle.current.copy(fontSize = 16.sp)
            )
        }
        // The icon gets 20% of the row width, and the text area gets the other 80%.
        IconButton(
            modifier = Modifier
                .testTag("countrySelectIcon")
                .weight(.2f),
            onClick = onClick
        ) {
            CountryIconContent(borderColor)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CountryBottomSheet(
    values: List<Country>,
    label: String,
    hint: String?,
    selectedCountry: Country?,
    defaultCountry: Country,
    dismissAction: () -> Unit,
    selectAction: (Country) -> Unit
) {
    val context = LocalContext.current
    val locale = LocalCountryLocale.current
    // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded state, with
    // no half-height step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The query is remembered inside the sheet, so it starts empty each time the sheet is opened.
    val query = remember { mutableStateOf("") }
    val term = query.value.trim()
    // The term is trimmed first, and a blank term keeps the whole list. Otherwise a country is
    // kept if its name, formatted in LocalCountryLocale or in English, contains the term, ignoring
    // case. For example, " ger " becomes "ger", which matches "Germany" through the English name
    // even when the UI locale is different. This uses LocalCountryLocale, while the field text
    // uses LocalLocale.
    val filteredCountries = if (term.isBlank()) {
        values
    } else {
        values.filter { country ->
            listOf(
                CountryNames.format(country.ISOCountryCode, locale!!, context.getString(country.nameResourceId)),
                CountryNames.format(country.ISOCountryCode, Locale.ENGLISH, context.getString(country.nameResourceId))
            ).any { it.contains(term, ignoreCase = true) }
        }
    }
    ModalBottomSheet(
        modifier = Modifier.fillMaxHeight(),
        onDismissRequest = dismissAction,
        sheetState = sheetState,
        containerColor = MaterialTheme.getLocalSdkColors().surfaceVariant,
        contentWindowInsets = { safeDrawingInsets }
    ) {
        // The full list and the filtered list are both passed on. The raw query state supports
        // editing, and the trimmed term is used for matching.
        CountryBottomSheetContent(
            title = label,
            subtitle = hint,
            searchState = query,
            searchQuery = term,
            allCountries = values,
            topCountries = filteredCountries,
            context = context,
            locale = locale,
            onCountrySelected = selectAction,
            selectedCountry = selectedCountry,
            defaultCountry = defaultCountry
        )
    }
}

/**
 * Shows a header, a clickable row with the suggested country's flag and caller-supplied name, a
 * divider, and then the title for the full list.
 */
@Composable
internal fun SuggestedCountrySection(
    country: Country,
    countryName: String,
    onCountrySelected: (Country) -> Unit
) {
    text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.dp(8)),
        text = stringResource(R.string.cc_country_selector_search_list_suggestion_text),
        color = MaterialTheme.getLocalSdkColors().secondaryTextColor
    )
    // Rebuilt only when the callback or the suggested country changes.
    val selectCountry = remember(onCountrySelected, country) {
        SuggestedCountryClick(onCountrySelected, country)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.getLocalSdkColors().surfaceVariant, Dimens.shapes.medium)
            .clickable(onClick = selectCountry)
            .padding(horizontal = Dimens.dp(12), vertical = Dimens.dp(14))
            .testTag("suggestedCountryRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = country.flag,
            modifier = Modifier.padding(end = Dimens.dp(10)),
            style = LocalTextStyle.current.copy(fontSize = 18.sp)
        )
        Text(
            modifier = Modifier.weight(1f),
            text = countryName,
            color = MaterialTheme.getLocalSdkColors().primaryTextColor,
            style = LocalTextStyle.current.copy(fontSize = 16.sp)
        )
    }
    // The padding sits before height and background, so the node is 15dp tall in total. Only the
    // inner 1dp line is painted, leaving a 14dp gap below it.
    Spacer(
        Modifier
            .padding(bottom = Dimens.dp(14))
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.getLocalSdkColors().dividerColor)
    )
    text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.cc_country_selector_search_list_title_text),
        color = MaterialTheme.getLocalSdkColors().secondaryTextColor
    )
}
