/*
 * Renders a country picker inside a bottom sheet: a title, an optional subtitle, a search field
 * and a lazily built list of country rows. The search field writes straight into the caller's
 * searchQuery state, but the lists arrive already built as countries and topCountries, so any
 * filtering by the query happens outside this code. Which lists appear depends on how
 * selectedCountry compares with defaultCountry. Every row reports a tap through onCountrySelected
 * with its own country.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.composable.TextComposables
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.localSdkColors
import java.util.Locale

/**
 * All inputs are fixed at construction except searchQuery, which is shared mutable state read and
 * written during composition, so showing new lists or a new selection takes a new instance.
 */
class CountryBottomSheetContent(
    private val title: String,
    private val subtitle: String?,
    private val searchQuery: MutableState<String>,
    private val selectedCountry: Country?,
    private val placeholder: String,
    private val countries: List<Country>,
    private val topCountries: List<Country>,
    private val context: Context,
    private val locale: Locale,
    private val onCountrySelected: (Country) -> Unit,
    private val defaultCountry: Country?,
): @Composable (ColumnScope) -> Unit {
    /**
     * Builds a new Column that fills the sheet's width and height rather than laying out through
     * the received ColumnScope.
     */
    @Composable
    override fun invoke(p1: ColumnScope) { Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = SpacingSize.Large.dp().dp,
                        top = SpacingSize.Small.dp().dp,
                        end = SpacingSize.Large.dp().dp,
                        bottom = SpacingSize.Large.dp().dp
                    )
                    .testTag("countryBottomSheetContent"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                TextComposables.headlineText(
                    text = title,
                    textAlign = TextAlign.Start
                )
                
                // Optional subtitle
                if (!subtitle.isNullOrBlank()) {
                    // Shown only when subtitle has visible text, so null, empty and
                    // whitespace-only values all skip it; isNullOrBlank also smart-casts subtitle
                    // to non-null here.
                    TextComposables.bodyText(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(top = SpacingSize.Medium.dp().dp)
                    )
                }
                
                // Padding on an empty Spacer gives it height, so it acts as a fixed gap of
                // Dimens.dp(12) between the header and the search field.
                Spacer(modifier = Modifier.padding(top = Dimens.dp(12)))
                
                // Search field
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("countryBottomSheetSearch")
                        .semantics {
                            singleLineText()
                        },
                    placeholder = { Text(text = stringResource(id = R.string.search)) },
                    singleLine = true,
                    textStyle = LocalTextStyle.current.copy(
                        fontSize = 16.sp
                    ),
                    shape = Dimens.shapes().medium,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = MaterialTheme.localSdkColors.inputBackground,
                        focusedBorderColor = MaterialTheme.localSdkColors.inputFocusedBorder,
                        unfocusedBorderColor = MaterialTheme.localSdkColors.inputBorder,
                        disabledBorderColor = MaterialTheme.localSdkColors.inputBorder,
                        errorBorderColor = MaterialTheme.localSdkColors.error,
                        cursorColor = MaterialTheme.localSdkColors.inputFocusedBorder,
                        textColor = MaterialTheme.localSdkColors.inputText,
                    )
                )
                
                // The list below uses weight(1f, fill = false), so it takes at most the height
                // left in the column and shrinks to its content when shorter, keeping the header
                // and search field in view while the rows scroll.
                Spacer(modifier = Modifier.padding(top = Dimens.dp(12)))
                
                // Country list
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // If the selected country is the default country, show it in the default flow
                    if (selectedCountry != null && selectedCountry.getNameCode() == defaultCountry?.getNameCode() && selectedCountry.getName() == defaultCountry?.getName()
                    ) {
                        // Reached only when a selection exists and matches defaultCountry by both
                        // name code and name; only topCountries is rendered here, with no header,
                        // divider or full list. Example: selected and default both the same
                        // country gives just the top rows, that one marked selected.
                        topCountries.forEach { country ->
                            item(key = country.getNameCode()) {
                                // Selection is matched by name code only; each row's callback
                                // closes over its own country, so a tap reports that row's
                                // country.
                                CountryListItem(
                                    country = country,
                                    context = context,
                                    locale = locale,
                                    isSelected = country.getNameCode() == selectedCountry?.getNameCode(),
                                    onCountrySelected = { onCountrySelected(country) }
                                )
                            }
                        }
                    } else {
                        // If the selected country is not the default, show it at the top
                        if (selectedCountry != null) {
                            // Runs when the selection differs from the default or nothing is
                            // selected. LazyColumn keys must be unique, so no name code may equal
                            // "header" or "separator", and no country may sit in both topCountries
                            // and countries.
                            item(key = "header") {
                                // The placeholder text serves as a bold heading over the top
                                // countries.
                                Text(
                                    text = placeholder,
                                    style = MaterialTheme.typography.body1.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                            
                            // Show top countries
                            topCountries.forEach { country ->
                                item(key = country.getNameCode()) {
                                    // No safe call is needed because the null check above
                                    // smart-casts the private val selectedCountry to non-null.
                                    CountryListItem(
                                        country = country,
                                        context = context,
                                        locale = locale,
                                        isSelected = country.getNameCode() == selectedCountry.getNameCode(),
                                        onCountrySelected = { onCountrySelected(country) }
                                    )
                                }
                            }
                            
                            // Separator
                            item(key = "separator") {
                                // Vertical padding around the divider separates the top countries
                                // from the full list.
                                Divider(
                                    modifier = Modifier.padding(vertical = SpacingSize.Large.dp().dp),
                                    thickness = 1.dp
                                )
                            }
                        }
                        
                        // Show remaining countries
                        countries.forEach { country ->
                            item(key = country.getNameCode()) {
                                // Emitted whenever the default-selection branch is not taken, so
                                // with no selection this full list is the only content below the
                                // search field.
                                CountryListItem(
                                    country = country,
                                    context = context,
                                    locale = locale,
                                    isSelected = country.getNameCode() == selectedCountry?.getNameCode(),
                                    onCountrySelected = { onCountrySelected(country) }
                                )
                            }
                        }
                    }
                }
            }
    }
}
