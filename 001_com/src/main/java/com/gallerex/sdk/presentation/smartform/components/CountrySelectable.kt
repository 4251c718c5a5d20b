/*
 * Renders a country picker form field: a label, a bordered row showing the matched country's flag
 * and localized name (or a placeholder), and an error line when error is set. Tapping the row or
 * its chevron runs the focus-clearing callback and flips local state that shows a full-height
 * modal bottom sheet. The sheet filters the given countries by a trimmed search text against their
 * localized names and passes the result to the sheet content. Picking a country reports it to the
 * caller and closes the sheet; the field shows it only once the caller passes that name back as
 * selectedName.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.composable.CommonBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.rememberClearFocus
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

// Semantics key carrying the field's border colour as ARGB.
val selectableBorderColorKey =
    SemanticsPropertyKey<Int>("selectableBorderColorArgb")

/**
 * Writes the colour's ARGB int under selectableBorderColorKey without merging child semantics, so
 * a test can read the border colour of this node alone.
 */
fun Modifier.selectableBorderColorSemantics(color: Color): Modifier =
    semantics(mergeDescendants = false) {
        this[selectableBorderColorKey] = color.toArgb()
    }

@Composable
fun CountrySelectable(
    modifier: Modifier = Modifier,
    values: List<Country>,
    selectedName: String?,
    label: String,
    enabled: Boolean,
    hint: String?,
    error: Boolean,
    optionColor: Color = MaterialTheme.getLocalSdkColors().clDarkColor,
    color: Color? = null,
    placeholder: String = stringResource(id = R.string.cc_select_label),
    onCountrySelected: (Country) -> Unit
) {
    // Sheet visibility is local and remembered across recompositions; it resets to hidden if this
    // field leaves composition.
    var showCountryBottomSheet by remember { mutableStateOf(false) }
    val countryBottomSheetOnClick: () -> Unit = rememberClearFocus()

    // The row and the chevron both use this handler, so either one runs the remembered focus
    // callback before showing the sheet.
    fun openCountryBottomSheet() {
        countryBottomSheetOnClick()
        showCountryBottomSheet = true
    }

    val colors = MaterialTheme.getLocalSdkColors()

    // The error colour is kept while in error; otherwise the custom colour or the default border colour.
    var borderColor = colors.errorText

    if (!error) {
        borderColor = color ?: colors.lightBorderColor
    }

    // Matches by exact name, and only recomputes when selectedName or values change; a null name
    // or one not in values gives null, and with duplicate names the first entry wins.
    val country = remember(selectedName, values) {
        selectedName?.let { values.firstOrNull { it.name == selectedName } }
    }

    // A match yields its flag, one space, then its localized name; with no match the placeholder
    // is shown instead.
    val fieldText = country?.let { "${it.flag} ${stringResource(it.nameResourceId)}" } ?: placeholder
    val height = Modifier.fillMaxWidth().wrapContentHeight()
    Column(
        modifier = height,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Label(Modifier.testTag("countrySelect"), label, hint, false, enabled, false)
        CountrySelectField(
            label = fieldText,
            borderColor = borderColor,
            backgroundColor = optionColor,
            enabled = enabled,
            onClick = ::openCountryBottomSheet
        )
        // Dismissing and selecting both clear the flag; on selection the caller's callback runs
        // first, then the sheet closes.
        if (showCountryBottomSheet) {
            CountryBottomSheet(
                list = values,
                title = label,
                subtitle = hint,
                country = country,
                onDismiss = { showCountryBottomSheet = false },
                onCountrySelected = { selected ->
                    onCountrySelected(selected)
                    showCountryBottomSheet = false
                }
            )
        }

        // The message is the single-choice error string, a space, then this field's label.
        if (error) {
            val errorText = stringResource(R.string.cc_smart_form_error_single_choice) + " " + label
            CommonBodyText(
                modifier = Modifier.padding(horizontal = AppShapes.spacing(5), vertical = AppShapes.spacing(5)),
                text = errorText,
                color = colors.errorText
            )
        }
    }
}

/**
 * The row is clickable only when enabled, and the IconButton takes the same enabled flag, so a
 * disabled field ignores taps on both.
 */
@Composable
fun CountrySelectField(
    label: String,
    borderColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = borderColor, shape = AppShapes.shapes.medium)
            .heightIn(min = 56.dp)
            .background(color = backgroundColor, shape = AppShapes.shapes.medium)
            .selectableBorderColorSemantics(borderColor)
            .clickable(enabled = enabled) { onClick() }
            .testTag("countrySelectRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text area takes 0.8 of the row's weight and the chevron button 0.2.
        Row(
            modifier = Modifier.padding(start = AppShapes.spacing(10)).weight(0.8f).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = label,
                modifier = if (!enabled) Modifier.weight(1f).padding(start = AppShapes.spacing(5)) else Modifier.padding(start = AppShapes.spacing(5)),
                color = MaterialTheme.getLocalSdkColors().textColor,
                style = LocalTextStyle.current.copy(fontSize = 16.sp)
            )
        }
        IconButton(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.testTag("countrySelectIcon").weight(0.2f)
        ) {
            // CountryChevronIcon returns a composable that is invoked here at once; tinting it
            // with the border colour makes it turn the error colour along with the border.
            CountryChevronIcon(tint = borderColor)()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryBottomSheet(
    list: List<Country>,
    title: String,
    subtitle: String?,
    country: Country?,
    onDismiss: () -> Unit,
    onCountrySelected: (Country) -> Unit
) {
    val context: Context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The state object itself goes to the sheet content so it can write the query; this composable
    // reads it through the delegate to filter on each recomposition.
    val searchState = remember { mutableStateOf("") }
    var searchQuery by searchState
    // Trimming means "  fra " becomes "fra", which keeps every country whose localized name
    // contains "fra" ignoring case; a blank or all-space query keeps the whole list.
    val search = searchQuery.trim()
    val countries = if (search.isBlank()) {
        list
    } else {
        list.filter {
            // The localized name is resolved through the Context for each country on every
            // recomposition, so matching follows the device language rather than the name field.
            context.getString(it.nameResourceId)
                .contains(search, ignoreCase = true)
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        containerColor = MaterialTheme.getLocalSdkColors().bottomSheetBackground,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            CountryBottomSheetContent(
                title = title,
                subtitle = subtitle,
                searchQuery = searchState,
                countries = countries,
                selectedCountry = country ?: Country.UNSPECIFIED,
                onCountrySelected = onCountrySelected
            )
        }
    )
}
