/*
 * Shows a full-height modal bottom sheet where the user picks a country code from every constant
 * of the CountryWithCountryCode enum. CountryCodeBottomSheet owns the search query and the
 * selected name and passes them down to CountryCodeContent, which stacks a header, an optional
 * search field, an optional error line and the scrolling list. CountryCodeList filters countries
 * by the query against their localized and English display names, and highlights the row whose
 * localized name equals the selected name. Tapping a row first reports the country, then animates
 * the sheet closed, and calls the dismiss callback only once the sheet is no longer visible.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.gallerex.sdk.common.getCountryDisplayName
import com.gallerex.sdk.presentation.common.composable.BodyText
import com.gallerex.sdk.presentation.common.composable.TitleText
import com.gallerex.sdk.presentation.common.utils.CornerRadiusSizes
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.LocalProvidersHolder
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography
import kotlinx.coroutines.launch
import java.util.EnumSet
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryCodeBottomSheet(
    selectedCountry: String?,
    isAddressFocused: Boolean,
    dismissBottomSheet: () -> Unit,
    onCountryCodeSelected: (CountryWithCountryCode) -> Unit,
) {
    // This scope is tied to the composition and runs the suspending hide() animation from a plain
    // click callback.
    val coroutineScope = rememberCoroutineScope()
    // The sheet opens straight to full expansion, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showError = remember { mutableStateOf(false) }
    // The query starts empty, so the whole list shows on open; it lasts across recompositions but
    // is lost when the sheet leaves the composition.
    val query = remember { mutableStateOf("") }
    // EnumSet.allOf yields every constant in declaration order; because it is not remembered, the
    // set is rebuilt on each recomposition.
    val countries = CountryWithCountryCode::class.java.let { EnumSet.allOf(it) }
    // Holds a display name, which the list compares with each country's localized name rather than
    // with the enum constant name.
    val selected = remember { mutableStateOf(selectedCountry) }

    ModalBottomSheet(
        onDismissRequest = { dismissBottomSheet() },
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = CornerRadiusSizes.Large.value.dp,
            topEnd = CornerRadiusSizes.Large.value.dp,
        ),
        containerColor = MaterialTheme.getLocalSdkColors().background,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // isAddressFocused only drives the asterisk in the header, while errorVisible alone
        // decides whether ErrorText is shown.
        CountryCodeContent(
            query = query.value,
            onQueryChange = { newQuery ->
                query.value = newQuery
            },
            showError = isAddressFocused,
            errorVisible = showError.value,
            countries = countries,
            selectedCountryName = selected.value,
            onSelected = { selectedCountryWithCode ->
                onCountryCodeSelected(selectedCountryWithCode)
            },
            hideBottomSheet = {
                coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide coroutine is cancelled, so
                    // visibility is rechecked and the dismiss callback fires only when the sheet
                    // really ended hidden.
                    if (!bottomSheetState.isVisible) {
                        dismissBottomSheet()
                    }
                }
            }
        )
    }
}

/**
 * Titles the sheet and, when isAddressFocused is true, adds a mandatory-field asterisk after the
 * title.
 */
@Composable
fun CountryCodeHeader(isAddressFocused: Boolean) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TitleText(
            modifier = Modifier.padding(start = Dimens.spacing(5)),
            text = "Select the Country Code",
        )
        if (isAddressFocused) {
            Text(
                text = "*",
                modifier = Modifier.padding(start = Dimens.spacing(5)),
                color = MaterialTheme.getLocalSdkColors().mandatoryMarker,
                style = MaterialTheme.getLocalSdkTypography().marker
            )
        }
    }
}

@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit) {
    // The cursor and focused border use the accent color, and the unfocused border uses the text
    // color.
    val whiteOutlinedTextFieldTheme = TextFieldDefaults.outlinedTextFieldColors(
        cursorColor = MaterialTheme.getLocalSdkColors().accent,
        focusedBorderColor = MaterialTheme.getLocalSdkColors().accent,
        unfocusedBorderColor = MaterialTheme.getLocalSdkColors().text
    )

    val whiteTextStyle = TextStyle(
        color = MaterialTheme.getLocalSdkColors().text,
        fontSize = 16.sp,
        textAlign = TextAlign.Start,
    )

    // The field is fully controlled: each keystroke goes to onQueryChange, and the new text comes
    // back as query. The test tag lets UI tests find it.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SpacingSize.Large.value.dp)
            .testTag("bottomSheetSearch"),
        textStyle = whiteTextStyle,
        label = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        colors = whiteOutlinedTextFieldTheme,
    )
}

@Composable
fun ErrorText() {
    // Joins a fixed prefix with the shared mandatory-field message from resources, drawn in the
    // theme's error color.
    BodyText(
        modifier = Modifier.padding(
            horizontal = Dimens.spacing(5),
            vertical = Dimens.spacing(5)
        ),
        text = "Country code ${stringResource(R.string.cc_smart_form_error_common_mandatory)}",
        color = MaterialTheme.getLocalSdkColors().error(),
    )
}

@Composable
fun CountryCodeList(
    modifier: Modifier,
    countries: EnumSet<CountryWithCountryCode>,
    searchQuery: String,
    selectedCountryName: String?,
    onSelected: (CountryWithCountryCode) -> Unit,
    hideBottomSheet: () -> Unit,
) {

    // A country matches when its localized or English name contains the trimmed query.
    val filteredCountries = countries.filter { countryWithCode ->
        val context = LocalContext.current
        // Read inside the filter lambda, which is inline, so composition locals can be reached
        // there. The value serves as the locale for the display name.
        val locale = LocalProvidersHolder.current
        // The country's string resource goes to getCountryDisplayName together with the enum
        // constant name.
        val countryName = context.getString(countryWithCode.nameResourceId)
        val localName =
            getCountryDisplayName(countryWithCode.name, locale, countryName)
        val englishName = getCountryDisplayName(countryWithCode.name, Locale.ENGLISH, countryName)
        val nameLists = listOf(localName, englishName)
        // Both sides are trimmed and compared ignoring case, so " fra " matches "France". A blank
        // or whitespace-only query keeps every country.
        searchQuery.trim().isEmpty() || nameLists.any {
            it.contains(
                searchQuery.trim(),
                ignoreCase = true
            )
        }
    }

    // Read again at function scope, because the values read inside the filter lambda are local to
    // it.
    val locale = LocalProvidersHolder.current
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier,
    ) {
        // No key is given, so rows are identified by position in the filtered list.
        items(filteredCountries) { countryWithCountryCode ->
            val countryName = getCountryDisplayName(
                countryWithCountryCode.name,
                locale,
                context.getString(countryWithCountryCode.nameResourceId)
            )
            // Selection compares localized display names. A selectedCountryName held in another
            // language therefore highlights no row.
            val isSelected = countryName == selectedCountryName
            CountryCodeItemContent(
                countryRowData = CountryRowData(
                    countryCode = countryWithCountryCode.name,
                    countryWithCode = countryWithCountryCode,
                    isSelected = isSelected
                ),
                countrySelected = { country ->
                    onSelected(country)
                    hideBottomSheet()
                },
            )
        }
    }
}

@Composable
fun CountryCodeContent(
    query: String,
    onQueryChange: (String) -> Unit,
    showError: Boolean,
    errorVisible: Boolean,
    countries: EnumSet<CountryWithCountryCode>,
    selectedCountryName: String?,
    onSelected: (CountryWithCountryCode) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = SpacingSize.Large.value.dp,
                end = SpacingSize.Large.value.dp,
                top = SpacingSize.Large.value.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
            .background(MaterialTheme.getLocalSdkColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CountryCodeHeader(
            isAddressFocused = showError
        )
        // The search field is only offered for longer lists.
        if(countries.size > 10) {
            SearchBar(
                query = query,
                onQueryChange = onQueryChange
            )
        }
        if (errorVisible) {
            ErrorText()
        }

        // weight(1f) gives the list all remaining height, so the header and search stay fixed
        // while only the list scrolls.
        CountryCodeList(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            countries = countries,
            searchQuery = query,
            selectedCountryName = selectedCountryName,
            onSelected = onSelected,
            hideBottomSheet = hideBottomSheet
        )
        // Leaves a small gap below the list, above the navigation bar padding.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
