/*
 * Renders a country picker: a search field above a lazy list of country cards, with an optional
 * suggested-country card placed before the first result. The country list is mapped to holders and
 * sorted, then filtered on each pass by the trimmed search text. The only local state is the
 * remembered query string. Tapping a card reports CountrySelected with that card's country through
 * the supplied callback, which is the only way choices leave this class.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.toCountryHolder
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Holds the screen data and the callback that receives every selection made in the list.
 */
class CountrySelectorContent(
    private val state: CountrySelectorData,
    private val onCountrySelected: (CountrySelectorAction) -> Unit
) {
    /**
     * The BoxScope argument is accepted but the layout is built as a plain Column filling the
     * available size.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Uses remember rather than rememberSaveable, so the query survives recomposition but
        // starts empty again if the composable leaves and re-enters composition.
        var searchQuery by remember { mutableStateOf("") }
        // Mapping and sorting run again on every recomposition, including each keystroke, because
        // the result is not remembered; the order comes from the holder's own comparison.
        val countries = state.countryList.map { country -> country.toCountryHolder() }.sorted()
        // Converted separately so the suggestion can be drawn even when the filter removes that
        // country from the list below.
        val suggestedCountry = state.suggestedCountry.toCountryHolder()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Editing only updates searchQuery; the recomposition that follows re-filters the
            // list, so no explicit search trigger is needed.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = {
                    searchQuery = it
                },
                readOnly = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("countrySelectorSearchField"),
                textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
                placeholder = CountrySearchFieldSlots.placeholder,
                leadingIcon = CountrySearchFieldSlots.leadingIcon,
                singleLine = true,
                shape = AppShapes.shapes.medium,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.getLocalSdkColors().fieldTextColor,
                    backgroundColor = MaterialTheme.getLocalSdkColors().fieldBackgroundColor,
                    cursorColor = MaterialTheme.getLocalSdkColors().accentColor,
                    focusedBorderColor = MaterialTheme.getLocalSdkColors().accentColor,
                    unfocusedBorderColor = MaterialTheme.getLocalSdkColors().basicBlack,
                    disabledBorderColor = MaterialTheme.getLocalSdkColors().basicBlack,
                    errorBorderColor = MaterialTheme.getLocalSdkColors().errorColor
                )
            )

            CommonSpacers.spacerVertical16Dp()

            // Bottom padding keeps the last card clear of the screen edge; the list scrolls
            // independently of the search field above it.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        bottom = SpacingSize.Large.value.dp
                    )
            ) {
                // Trimming means a query of "  fr " filters the same as "fr", and a
                // whitespace-only query is passed to matches as an empty string.
                val filteredList = countries.filter { it.matches(searchQuery.trim()) }
                // The suggestion block is drawn inside the first item rather than as its own list
                // item, so it scrolls with the list and disappears when the filtered list is
                // empty.
                itemsIndexed(filteredList) { index, countryHolder ->
                    // The suggested country is shown once, above the first entry of the list
                    val shouldShowSuggestion =
                        index == 0 && suggestedCountry.country != Country.UNSPECIFIED
                    // With three filtered entries, the block renders only for index 0; indices 1
                    // and 2 draw just their own cards. It is also skipped entirely when the
                    // suggested country is UNSPECIFIED.
                    if (shouldShowSuggestion) {
                        CommonTexts.SmallBodyText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppShapes.spacing(0),
                                    top = SpacingSize.Large.value.dp,
                                    end = AppShapes.spacing(0),
                                    bottom = AppShapes.spacing(6)
                                ),
                            text = stringResource(R.string.cc_country_selector_search_list_suggestion_text),
                            color = MaterialTheme.getLocalSdkColors().labelTextColor,
                        )
                        // Border and background come before clickable, so the whole card including
                        // its inner padding is the tap target; a tap reports the suggested
                        // country, not the list entry at index 0.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    MaterialTheme.getLocalSdkColors().cardBorderColor,
                                    AppShapes.shapes.medium
                                )
                                .background(
                                    MaterialTheme.getLocalSdkColors().cardBackgroundColor,
                                    AppShapes.shapes.medium
                                )
                                .clickable { onCountrySelected(CountrySelected(suggestedCountry.country)) }
                                .padding(SpacingSize.Large.value.dp)
                        ) {
                            // The flag and display name are joined with two spaces, the same
                            // format used for list entries.
                            CommonTexts.CommonBodyText(
                                modifier = Modifier.fillMaxWidth(),
                                text = "${suggestedCountry.country.flag}  ${suggestedCountry.displayName}",
                                color = MaterialTheme.getLocalSdkColors().bodyTextColor,
                            )
                        }
                        // A 0.5 dp divider line; because padding is applied first, the spacing
                        // sits below the line and the background colours only the line itself.
                        Spacer(
                            modifier = Modifier
                                .padding(
                                    start = AppShapes.spacing(0),
                                    top = AppShapes.spacing(0),
                                    end = AppShapes.spacing(0),
                                    bottom = AppShapes.spacing(10)
                                )
                                .fillMaxWidth()
                                .background(color = MaterialTheme.getLocalSdkColors().dividerColor)
                                .height(0.5.dp)
                        )
                        // The list title is only drawn together with the suggestion, so without a
                        // suggested country the list starts directly with the cards and has no
                        // heading.
                        CommonTexts.SmallBodyText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = SpacingSize.Large.value.dp),
                            text = stringResource(R.string.cc_country_selector_search_list_title_text),
                            color = MaterialTheme.getLocalSdkColors().labelTextColor,
                        )
                    }

                    // Entries with a blank display name draw nothing but still take an index. If
                    // such an entry is first after filtering, the suggestion and title still
                    // appear above an empty slot.
                    if (countryHolder.displayName.isNotBlank()) {
                        // The vertical padding is applied before the border, so it adds space
                        // between cards outside both the border and the tap area.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AppShapes.spacing(4))
                                .border(
                                    1.dp,
                                    MaterialTheme.getLocalSdkColors().cardBorderColor,
                                    AppShapes.shapes.medium
                                )
                                .background(
                                    MaterialTheme.getLocalSdkColors().cardBackgroundColor,
                                    AppShapes.shapes.medium
                                )
                                .clickable { onCountrySelected(CountrySelected(countryHolder.country)) }
                                .padding(SpacingSize.Large.value.dp)
                        ) {
                            // The text fills the card width so the label aligns with the
                            // suggestion card's text above.
                            CommonTexts.CommonBodyText(
                                modifier = Modifier.fillMaxWidth(),
                                text = "${countryHolder.country.flag}  ${countryHolder.displayName}",
                                color = MaterialTheme.getLocalSdkColors().bodyTextColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
