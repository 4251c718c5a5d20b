/*
 * Shows a full-height modal bottom sheet for picking a country phone code from every
 * CountryWithCountryCode constant, optionally narrowed by a search query. CountryCodeBottomSheet
 * holds the state for the search text, the error flag and the tentatively selected phone code, and
 * passes it down through CountryCodeContent to the header, search bar, error text and list.
 * Tapping a row passes its phone code back up, and that code is stored as the current selection.
 * The ValidateAndHideSheetAction built here gets the selection and error states together with the
 * sheet state and scope, and its callback maps a phone code back to an entry before reporting it
 * to the caller.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.gallerex.sdk.presentation.common.composable.CommonBodyText
import com.gallerex.sdk.presentation.common.composable.CommonBodyText as CommonStyledText
import com.gallerex.sdk.presentation.common.utils.BorderSize
import com.gallerex.sdk.presentation.common.utils.AppShapes as Dimension
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography as getAppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import java.util.EnumSet

@Composable
fun CountryCodeBottomSheet(
    selectedLabel: String?,
    isSearchable: Boolean,
    dismissBottomSheet: () -> Unit,
    onCountryCodeSelected: (CountryWithCountryCode) -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The state object is kept as well as the delegated var so the same error flag can be handed
    // to ValidateAndHideSheetAction and changed there.
    val showErrorState = remember { mutableStateOf(false) }
    var showError by showErrorState
    var searchQuery by remember { mutableStateOf("") }

    // Holds every CountryWithCountryCode constant in declaration order and excludes nothing. It is
    // not remembered, so it is rebuilt on each recomposition.
    val excludedList = EnumSet.allOf(CountryWithCountryCode::class.java)
    // The parameter is captured only on first composition. If the caller later passes a different
    // selectedLabel it is ignored, and the local var below shadows the parameter.
    val selectedLabelState = remember { mutableStateOf(selectedLabel) }
    var selectedLabel by selectedLabelState

    // Only the top corners are rounded. Zero window insets mean the content must add its own
    // navigation bar padding.
    ModalBottomSheet(
        onDismissRequest = {
            dismissBottomSheet.invoke()
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = BorderSize.Large.dp.dp,
            topEnd = BorderSize.Large.dp.dp,
            bottomStart = 0.0f.dp,
            bottomEnd = 0.0f.dp
        ),
        containerColor = MaterialTheme.getLocalSdkColors().backgroundColor,
        // The content applies the navigation bar padding itself
        contentWindowInsets = { WindowInsets(0) }
    ) {
        // The callback uses firstOrNull, so a code that matches no entry reports nothing. If two
        // entries share a phone code, the first in declaration order is reported.
        CountryCodeContent(
            workingText = searchQuery,
            onSearchChange = { searchQuery = it },
            isSearchable = isSearchable,
            showError = showError,
            countries = excludedList,
            selectedLabel = selectedLabel,
            onCountrySelected = { selectedLabel = it.phoneCode },
            selectionHandler = ValidateAndHideSheetAction(isSearchable, scope, selectedLabelState, showErrorState, sheetState, dismissBottomSheet) { code ->
                CountryWithCountryCode.entries.firstOrNull { it.phoneCode == code }?.let(onCountryCodeSelected)
            }
        )
    }
}


/**
 * The asterisk appears only when isMandatory is true. Both texts get the same start spacing.
 */
@Composable
internal fun CountryCodeHeader(isMandatory: Boolean) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBodyText(
            text = "Select the Country Code",
            modifier = Modifier
                .padding(start = Dimension.spacing(5))
        )

        if(isMandatory) {
            Text(
                text = "*",
                modifier = Modifier.padding(start = Dimension.spacing(5)),
                color = MaterialTheme.getLocalSdkColors().mandatoryColor,
                style = MaterialTheme.getAppTypography().bodyStyle
            )
        }
    }
}

@Composable
private fun SearchBar(workingText: String, onSearchChange: (String) -> Unit) {
    // The field is stateless: the text comes from the caller and each edit goes straight back
    // through onSearchChange. singleLine = false lets long queries wrap. The test tag lets UI
    // tests find the field.
    OutlinedTextField(
        value = workingText,
        onValueChange = { updatedText ->
            onSearchChange(updatedText)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SpacingSize.Large.dp.dp)
            .testTag("bottomSheetSearch"),
        singleLine = false,
        textStyle = TextStyle(
            color = MaterialTheme.getLocalSdkColors().textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        ),
        label = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = MaterialTheme.getLocalSdkColors().borderColor,
            focusedBorderColor = MaterialTheme.getLocalSdkColors().borderColor,
            unfocusedBorderColor = MaterialTheme.getLocalSdkColors().textColor
        )
    )
}

@Composable
private fun ErrorText() {
    // The message is the literal prefix "Country code " followed by the mandatory-field string
    // resource.
    CommonStyledText(
        text = "Country code ${stringResource(id = R.string.cc_smart_form_error_common_mandatory)}",
        modifier = Modifier.padding(
            horizontal = Dimension.spacing(5),
            vertical = Dimension.spacing(5)
        ),
        color = MaterialTheme.getLocalSdkColors().errorColor
    )
}

@Composable
private fun CountryCodeList(
    modifier: Modifier,
    countries: EnumSet<CountryWithCountryCode>,
    searchQuery: String,
    selectedLabel: String?,
    onCountrySelected: (CountryWithCountryCode) -> Unit,
    selectionHandler: ValidateAndHideSheetAction
) {
    // Filtering runs again on every recomposition. An empty query keeps every country, because any
    // string contains "".
    val filteredCountries = getFilteredCountries(countries, searchQuery)
    LazyColumn(
        modifier = modifier
    ) {
        // The builder's result is invoked with this LazyListScope to emit the rows. Its row
        // callback uses first, which throws NoSuchElementException if no entry has the given code.
        // A null selection is passed down as an empty string.
        CountryLazyListBuilder(
            countries = ArrayList(filteredCountries),
            onCountrySelected = { code ->
                onCountrySelected.invoke(CountryWithCountryCode.entries.first { it.phoneCode == code })
            },
            selectionHandler = selectionHandler,
            selectedPhoneCode = selectedLabel.orEmpty()
        )(this)
    }
}

// Matches the localized country name against the query, ignoring case
@Composable
fun getFilteredCountries(
    countries: EnumSet<CountryWithCountryCode>,
    searchQuery: String
): List<CountryWithCountryCode> {
    // The function must be @Composable because stringResource reads resources through the
    // composition. For example, the query "an" keeps every entry whose localized name contains
    // "an", "AN" or "An".
    return countries.filter { country ->
        stringResource(country.nameResourceId).contains(searchQuery, ignoreCase = true)
    }
}

@Composable
private fun CountryCodeContent(
    workingText: String,
    onSearchChange: (String) -> Unit,
    isSearchable: Boolean,
    showError: Boolean,
    countries: EnumSet<CountryWithCountryCode>,
    selectedLabel: String?,
    onCountrySelected: (CountryWithCountryCode) -> Unit,
    selectionHandler: ValidateAndHideSheetAction
) {
    // The bottom padding comes from the navigation bar insets because the sheet's
    // contentWindowInsets are zero. Without it the last rows would sit under the system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = SpacingSize.Large.dp.dp,
                top = SpacingSize.Large.dp.dp,
                end = SpacingSize.Large.dp.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
            .background(color = MaterialTheme.getLocalSdkColors().backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // isSearchable is passed as the header's isMandatory flag, so the asterisk follows it.
        CountryCodeHeader(isSearchable)

        // The search bar is only worth showing for longer lists
        if (countries.size > 10) {
            SearchBar(workingText, onSearchChange)
        }

        if (showError) {
            ErrorText()
        }

        // weight(1f) gives the list whatever height is left, so the header, error text and
        // trailing spacer stay on screen while the list scrolls.
        CountryCodeList(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            countries = countries,
            searchQuery = workingText,
            selectedLabel = selectedLabel,
            onCountrySelected = onCountrySelected,
            selectionHandler = selectionHandler
        )

        Spacer(modifier = Modifier.height(4.dp))
    }
}
