/*
 * Shows a modal bottom sheet where the user picks one language from a list.
 * LanguageSelectorBottomSheet reads an optional allow-list of language codes from
 * LanguageFlowProvider and uses it to narrow the supported languages. It then sorts them and turns
 * each into a LanguageRowItem with a localized label and a selected flag. These rows go to the
 * generic SingleSelectBottomSheet, which draws a title, subtitle, optional note and one clickable
 * row per item. A tap on a row passes that row's item to the selection callback, here a
 * LanguageSelectionHandler built from the same sorted list as the rows.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography
import java.util.Locale

/**
 * Opens the sheet fully expanded, since skipPartiallyExpanded removes the half-height state. It
 * passes zero content insets, so the sheet adds no system-bar padding around the content. Test
 * tags on the sheet and everything inside it start with testTagPrefix, which lets UI tests find
 * them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleSelectBottomSheet(
    title: String,
    subtitle: String,
    items: List<LanguageRowItem>,
    onDismissRequest: () -> Unit,
    onItemSelected: ItemSelectedCallback,
    testTagPrefix: String,
    note: String?
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val containerColor = MaterialTheme.sdkColors.background
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.testTag("${testTagPrefix}_sheet"),
        sheetState = sheetState,
        containerColor = containerColor,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        SingleSelectBottomSheetContent(
            title = title,
            subtitle = subtitle,
            items = items,
            onItemSelected = onItemSelected,
            testTagPrefix = testTagPrefix,
            note = note
        )
    }
}

/**
 * Lays out a header and then a lazy list, so a long item list scrolls while the title and subtitle
 * stay above it.
 */
@Composable
private fun SingleSelectBottomSheetContent(
    title: String,
    subtitle: String,
    items: List<LanguageRowItem>,
    onItemSelected: ItemSelectedCallback,
    testTagPrefix: String,
    note: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpacingSize.Large.value.dp,
                top = SpacingSize.Small.value.dp,
                end = SpacingSize.Large.value.dp,
                bottom = SpacingSize.Large.value.dp
            )
    ) {
        CommonTitleText(
            text = title,
            textAlign = TextAlign.Start
        )

        CommonBodyText(
            modifier = Modifier.padding(top = SpacingSize.Medium.value.dp),
            text = subtitle,
        )

        // The note takes up no space when it is null, so the spacer below sits directly under the
        // subtitle.
        if (note != null) {
            Text(
                text = note,
                modifier = Modifier
                    .padding(top = SpacingSize.Small.value.dp)
                    .testTag("${testTagPrefix}_note"),
                style = MaterialTheme.sdkTypography.bodySmall,
                color = MaterialTheme.sdkColors.text,
                textAlign = TextAlign.Start
            )
        }

        Spacer(modifier = Modifier.size(SpacingSize.Medium.value.dp))

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SpacingSize.Small.value.dp),
            contentPadding = PaddingValues(bottom = SpacingSize.Small.value.dp)
        ) {
            // Each row's click handler captures its own item, so onItemSelected receives the
            // LanguageRowItem itself, not a position.
            items(items) { item ->
                SingleSelectBottomSheetRow(
                    item = item,
                    testTagPrefix = testTagPrefix,
                    onClick = { onItemSelected(item) },
                )
            }
        }
    }
}

/**
 * The row and its check icon get test tags built from item.id, so ids should be unique within one
 * list for the tags to stay unique.
 */
@Composable
private fun SingleSelectBottomSheetRow(
    item: LanguageRowItem,
    testTagPrefix: String,
    onClick: () -> Unit
) {
    val rowColor = MaterialTheme.sdkColors.background
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(rowColor, AppShapes.shapes.medium)
            .clickable(onClick = onClick)
            .padding(horizontal = AppShapes.dp(12), vertical = AppShapes.dp(14))
            .testTag("${testTagPrefix}_item_${item.id}"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // leadingText is drawn at a fixed 18sp instead of a theme style. The title then takes all
        // remaining width, which keeps the check icon at the far end.
        Text(
            modifier = Modifier.padding(end = AppShapes.dp(10)),
            text = item.leadingText,
            fontSize = 18.sp
        )

        Text(
            modifier = Modifier.weight(1f),
            text = item.title,
            style = MaterialTheme.sdkTypography.body,
            color = MaterialTheme.sdkColors.text
        )

        if (item.isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.cc_language_selector_selected_content_description),
                modifier = Modifier.testTag("${testTagPrefix}_selected_${item.id}"),
                tint = MaterialTheme.sdkColors.text
            )
        }
    }
}

/**
 * Rows are rebuilt through remember only when their inputs change. For example, picking a new
 * selectedLanguage rebuilds only rowItems, not the filtered or sorted lists.
 */
@Composable
fun LanguageSelectorBottomSheet(
    supportedLanguages: List<Language>,
    selectedLanguage: Language,
    onDismissRequest: () -> Unit,
    onLanguageSelected: LanguageSelectedCallback
) {
    val context = LocalContext.current
    val stageLanguages by LanguageFlowProvider.stageLanguages.collectAsState()
    // Keep only the languages whose codes are in the current filter, if one is set
    val stageFiltered = remember(supportedLanguages, stageLanguages) {
        val allowedCodes = stageLanguages
        if (allowedCodes.isNullOrEmpty()) {
            supportedLanguages
        } else {
            val allowed = allowedCodes.map { it.lowercase(Locale.ROOT) }.toSet()
            supportedLanguages.filter { allowed.contains(it.locale.language.lowercase(Locale.ROOT)) }
        }
    }
    val sortedLanguages = remember(stageFiltered) {
        // Sorts by code first, then countryCode, then name, so the order stays stable when codes
        // tie. LanguageSelectionHandler gets this same list, so it shares the row order.
        stageFiltered.sortedWith(
            compareBy<Language>({ it.code }, { it.countryCode }, { it.name })
        )
    }

    // context is a key because the country names come from string resources.
    val rowItems = remember(sortedLanguages, selectedLanguage, context) {
        sortedLanguages.map { language ->
            val countryName = context.getString(language.country.nameResourceId)
            // Each language is named in its own locale. For example, a French locale yields
            // "français", and the title-casing below turns it into "Français".
            val displayLanguage = language.locale.getDisplayLanguage(language.locale)

            val normalizedLanguageName = if (displayLanguage.isBlank()) {
                // When the locale has no display name, the label falls back to the uppercased
                // language code.
                language.locale.language.uppercase(Locale.ROOT)
            } else {
                // Only a lowercase first character is changed. titlecase uses the language's own
                // locale, so locale-specific casing rules apply.
                displayLanguage.replaceFirstChar { ch ->
                    if (ch.isLowerCase()) ch.titlecase(language.locale) else "$ch"
                }
            }

            LanguageRowItem(
                id = language.code,
                leadingText = language.countryCode,
                title = joinLanguageAndCountry(normalizedLanguageName, countryName),
                isSelected = language.code == selectedLanguage.code
            )
        }
    }
    // The note appears whenever the allow-list value is non-null, whether or not it removed any
    // languages.
    val filterNote = if (stageLanguages != null)
        stringResource(R.string.cc_language_selector_stage_filter_note)
    else null

    SingleSelectBottomSheet(
        title = stringResource(R.string.cc_language_selector_supported_languages_title),
        subtitle = stringResource(R.string.cc_language_selector_supported_languages_subtitle),
        items = rowItems,
        onDismissRequest = onDismissRequest,
        onItemSelected = LanguageSelectionHandler(
            languageList = sortedLanguages,
            onLanguageSelected = onLanguageSelected
        ),
        testTagPrefix = "language_selector",
        note = filterNote
    )
}

/**
 * Builds a label such as "Deutsch (Deutschland)" from a language name and a country name.
 */
fun joinLanguageAndCountry(languageName: String, countryName: String): String {
    return "$languageName ($countryName)"
}
