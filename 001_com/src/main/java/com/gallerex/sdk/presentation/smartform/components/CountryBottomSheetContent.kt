/*
 * Lays out a full-height country picker: a title, an optional subtitle, a single-line search
 * field, then a scrolling country list that takes whatever height is left. The search field only
 * writes typed text into the caller's searchQuery state and never filters anything here, so the
 * caller must rebuild countries from searchQuery.value for the list to narrow. Picks travel from
 * CountryListContent back out through onCountrySelected, while selectedCountry is only passed down
 * to it. Test tags on the sheet and the search field let UI tests find them.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Bottom sheet content for country selection with search functionality.
 * Displays a searchable list of countries.
 *
 * @param title The title text displayed at the top of the sheet
 * @param subtitle Optional subtitle text displayed below the title
 * @param searchQuery The current search query state
 * @param countries The list of countries to display
 * @param selectedCountry The currently selected country
 * @param onCountrySelected Callback when a country is selected
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CountryBottomSheetContent(
    title: String,
    subtitle: String?,
    searchQuery: MutableState<String>,
    countries: List<Country>,
    selectedCountry: Country,
    onCountrySelected: (Country) -> Unit,
) {
    // fillMaxHeight gives the column a bounded height, which the LazyColumn's weight(1f) needs in
    // order to take the space left after the title, subtitle, search field and spacers. The sides
    // and bottom use Large spacing, but the top uses only Small.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    start = SpacingSize.Large.value().dp,
                    top = SpacingSize.Small.value().dp,
                    end = SpacingSize.Large.value().dp,
                    bottom = SpacingSize.Large.value().dp,
                )
                .testTag("countryBottomSheetContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        CommonTitleText(
            textAlign = TextAlign.Start,
            text = title,
        )

        // Subtitle if provided
        if (subtitle != null && subtitle.isNotBlank()) {
            // A null, empty or whitespace-only subtitle such as "  " is skipped entirely, so its
            // Medium top padding does not appear either.
            SubTitleText(
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = SpacingSize.Medium.value().dp),
                text = subtitle,
            )
        }

        // The Spacer has no size of its own, so this top padding alone sets the gap between the
        // heading and the search field.
        Spacer(modifier = Modifier.padding(top = AppShapes.spacing(12)))

        // Search field
        val sdkColors = MaterialTheme.getLocalSdkColors()
        // onValueChange is remembered, so the same lambda is kept across recompositions. It holds
        // on to the searchQuery object from the first composition, which means the caller must
        // keep passing that same MutableState instance. testTagsAsResourceId exposes the test tag
        // as a resource id, so UI Automator tests can find the field.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = remember { { searchQuery.value = it } },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("countryBottomSheetSearch")
                .semantics { testTagsAsResourceId = true },
            textStyle = LocalTextStyle.current.copy(
                fontSize = 16.sp,
            ),
            singleLine = true,
            placeholder = { Text(text = stringResource(R.string.search)) },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = sdkColors.inputBackground,
                focusedBorderColor = sdkColors.primary,
                unfocusedBorderColor = sdkColors.border,
                disabledBorderColor = sdkColors.border,
                errorBorderColor = sdkColors.error,
                cursorColor = sdkColors.primary,
                textColor = sdkColors.textPrimary,
            ),
        )

        // This uses the same 12-unit gap as above, placed between the search field and the list.
        Spacer(modifier = Modifier.padding(top = AppShapes.spacing(12)))

        // Country list
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // CountryListContent returns a function that is invoked here with the LazyColumn's own
            // scope, so whatever items it declares are added to this list. The inner lambda only
            // forwards each picked country to the caller.
            CountryListContent(
                countries = countries,
                selectedCountry = selectedCountry,
                onCountrySelected = { country ->
                    onCountrySelected(country)
                },
            )(this)
        }
    }
}
