/*
 * Renders a form field that shows the current choice or choices from a list of options and opens a
 * bottom sheet to change them. Selectable parses the selection from a comma-separated string into
 * a set and tracks whether the sheet is open. Tapping the field or its icon opens either the
 * generic option sheet or, when no options are passed, the country-code sheet. Results go back
 * only through the two callbacks: single picks through onSingleItemSelected and multi-select
 * changes through onCheckedChanged. In multi-select mode each chosen option is drawn as a
 * MultiSelectChip whose close icon removes it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.common.composable.CommonBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.smartform.components.BottomSheet
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * The opt-in is needed for FlowRow. The field is driven entirely by selectedValues and options
 * from the caller; it never writes the selection string itself.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Selectable(
    modifier: Modifier = Modifier,
    values: List<QuestionOptionsItem>,
    selectedValues:String?,
    label: String,
    singleSelect: Boolean,
    required: Boolean,
    hint: String?,
    hasError: Boolean,
    color: Color = MaterialTheme.getLocalSdkColors().fieldBackground,
    onCheckedChanged: (String) -> Unit,
    onSingleItemSelected: (String) -> Unit
) {
    val colors = MaterialTheme.getLocalSdkColors()
    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on selectedValues, so the local set is rebuilt whenever the caller passes a new
    // string. Null gives an empty set, and "a,b" gives {"a", "b"}.
    var selectedItemsText by remember (selectedValues){ mutableStateOf(selectedValues?.split(",")?.toSet() ?: emptySet()) }

    val toggleBottomSheetOpen = { isExpanded = !isExpanded }
    // Error takes precedence over focus: with hasError true and the sheet open, the border still
    // uses colors.error.
    val dropdownBorderColor = when {
        hasError -> colors.error
        isExpanded -> colors.inputFocusedBorder
        else -> colors.border
    }
    // Three cases. An empty set shows the placeholder string. With no options, as for the country
    // code, the first raw token is shown, so "a,b" gives "a". Otherwise the labels of matching
    // options are joined by newlines in the order of values, and tokens with no matching option
    // are dropped.
    val selectedLabelsText = if(selectedItemsText.isEmpty())stringResource(R.string.cc_select_label) else if (values.isEmpty())selectedItemsText.firstOrNull().orEmpty()else values.filter { selectedItemsText.contains(it.value) }.joinToString(separator = "\n") { it.label.orEmpty()  }
    // The same match as above, kept as items so that multi-select can draw one chip per option.
    val selectedItems = values.filter { selectedItemsText.contains(it.value) }

    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // The country code field is shown without a header
        if(label!="Country Code") SmartFormFieldHeader(
            modifier = Modifier.testTag(if (singleSelect)"singleSelect"else "multiSelect"),
            title = label,
            subtitle = hint,
            isRequired = required
        )
        // Calling the toggle and then assigning true means a tap always leaves the sheet open. It
        // closes only through the sheets' dismiss callbacks.
        Row(modifier = Modifier.testTag(if (singleSelect)"singleSelectFieldRow"else "multiSelectFieldRow").fillMaxWidth().border(1.dp, dropdownBorderColor, shape = AppShapes.shapes.medium).heightIn(min = 56.dp).background(color,AppShapes.shapes.medium).clickable { toggleBottomSheetOpen(); isExpanded = true }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement =Arrangement.Start ) {
            Row(modifier = Modifier.padding(start = AppShapes.scaledDp(10)).weight(0.8f).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Chips appear only for multi-select with at least one matched option; otherwise
                // the text is shown, so an empty multi-select shows the placeholder. Optional
                // fields let that text fill the remaining width, while required ones size it to
                // its content.
                if(!singleSelect &&  selectedItems.isNotEmpty()) FlowRow(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(start = AppShapes.scaledDp(5), top = AppShapes.scaledDp(6), bottom = AppShapes.scaledDp(6)),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ){
                    // Removing the value from the local set first hides the chip at once. The
                    // parent then receives item.value, and any new selectedValues it sends back
                    // replaces the local set through the remember key.
                    selectedItems.forEach { item ->
                        MultiSelectChip(
                            modifier = Modifier,
                            text = item.label.orEmpty(),
                            onClick = {
                                selectedItemsText = selectedItemsText - item.value
                                onCheckedChanged(item.value)
                            }
                        )
                    }
                } else Text(
                    modifier = if (!required) Modifier.weight(1f).padding(start = AppShapes.scaledDp(5)) else Modifier.padding(start = AppShapes.scaledDp(5)),
                    text = selectedLabelsText,
                    color = colors.textColor,
                    style = LocalTextStyle.current.copy(fontSize = 16.sp)
                )
            }
            // The icon takes 0.2 of the row width beside the 0.8 text area and opens the sheet the
            // same way the row does.
            IconButton(modifier = Modifier.testTag(if (singleSelect)"singleSelectIcon"else "multiSelectIcon").weight(0.2f),
                onClick = { toggleBottomSheetOpen(); isExpanded = true }
            ) {
                CountryChevronIcon2(label,dropdownBorderColor)
            }
            if (isExpanded) {
                // With an empty option list, the country-code sheet reports the picked item's
                // phoneCode as a single selection. Otherwise the confirmed value goes to the
                // callback that matches the mode. Both sheets close by clearing isExpanded.
                if (values.isEmpty()) CountryCodeBottomSheet(selectedValues,required,{ isExpanded = false },{ onSingleItemSelected(it.phoneCode) }) else BottomSheet(values = values, title = label, description = hint, selectedValue = selectedValues, isSingleSelection = singleSelect, isMandatory = required, dismissBottomSheet = { isExpanded = false }, onConfirmSelection = { if (singleSelect) onSingleItemSelected(it) else onCheckedChanged(it) })

            }
        }
            // The message is the localized single- or multiple-choice text, then a space, then the
            // field label.
            if (hasError) CommonBodyText(
                modifier = Modifier.padding(horizontal = AppShapes.scaledDp(5), vertical = AppShapes.scaledDp(5)),
                text = if (singleSelect) stringResource(R.string.cc_smart_form_error_single_choice) + " " + label else stringResource(
                    R.string.cc_smart_form_error_multiple_choice
                ) + " " + label,
                color = colors.error
            )
        }

}


/**
 * Only the close icon is clickable, not the whole chip. The text is part of the test tag and the
 * content description, so each chip can be told apart.
 */
@Composable
fun MultiSelectChip(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.getLocalSdkColors()
    Row(
        modifier = modifier.testTag("multiSelectChip-$text").background(colors.surfaceVariant, AppShapes.shapes.medium)
            .padding(start = AppShapes.scaledDp(10), top = AppShapes.scaledDp(6), end = AppShapes.scaledDp(8),bottom=AppShapes.scaledDp(6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = colors.textColor,
            style = LocalTextStyle.current.copy(fontSize = 14.sp)
        )

        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = "Remove $text",
            modifier = Modifier.size(14.dp)
                .clickable { onClick() },
            tint = colors.textColor
        )
    }
}
