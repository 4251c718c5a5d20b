/*
 * Renders a phone-number form field: a header, then one bordered box holding a country-code
 * picker, a thin divider and a numeric text field, then a mandatory-field message when in error.
 * PhoneNumberWithCountryCode keeps only focus and picker-visibility flags, and those flags pick
 * the colour shared by the outer border and the divider. The typed number and the chosen code are
 * not stored here; they go up through onValueChange and updateCountryCode and come back in as text
 * and countryCode on the next recomposition. CountryCodeSelectable shows the current code, opens
 * or closes a bottom sheet when tapped, and passes on the phoneCode of the picked entry.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.rememberClearFocus
import com.gallerex.sdk.presentation.theme.sdkColors

/**
 * The caller owns text and countryCode and must pass the new values back in after each callback,
 * or the field keeps showing the old ones.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PhoneNumberWithCountryCode(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    countryCode: String,
    subtitle: String?,
    placeholder: String? = null,
    countryCodeSelectable: Boolean,
    isError: Boolean,
    updateCountryCode: (code: String) -> Unit,
    onValueChange: (String) -> Unit,
) {
    // isFocused is only ever set to true here, by a click on the outer box. isPickerVisible copies
    // the box's own focus state through onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    var isPickerVisible = remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    // Error takes priority over both highlight states. With isError true and the box focused, the
    // colour is still the error colour. Without an error, either flag gives primary, and otherwise
    // the neutral border colour is used. The divider below is painted with this same colour.
    val borderColor: Color = when {
        isError -> MaterialTheme.sdkColors.error
        isPickerVisible.value -> MaterialTheme.sdkColors.primary
        isFocused.value -> MaterialTheme.sdkColors.primary
        else -> MaterialTheme.sdkColors.border
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SmartFormFieldHeader(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            title = title,
            subtitle = subtitle,
            isRequired = countryCodeSelectable,
        )

        // onFocusChanged follows focusable in the chain, so it reports the focus of this box's own
        // focus target.
        Box(
            modifier = Modifier
                .clickable {
                    isFocused.value = true
                }
                .focusable()
                .onFocusChanged {
                    isPickerVisible.value = it.isFocused
                }
                .padding(top = AppShapes.spacing(5))
                .border(
                    border = BorderStroke(width = 1.dp, color = borderColor),
                    shape = AppShapes.shapes.medium
                )
                .background(
                    color = MaterialTheme.sdkColors.background,
                    shape = AppShapes.shapes.medium
                )
        ) {
            // IntrinsicSize.Min sizes the row to its tallest child, which lets the divider's
            // fillMaxHeight match that height instead of filling all available space. The 0.2f and
            // 0.8f weights split the remaining width 1:4 between the picker and the text field.
            Row(
                modifier = modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Country code
                CountryCodeSelectable(
                    modifier = Modifier.weight(0.2f).align(Alignment.CenterVertically),
                    options = emptyList(),
                    value = countryCode,
                    hint = subtitle,
                    color = MaterialTheme.sdkColors.background,
                    onValueChange = updateCountryCode
                )

                // divider
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = SpacingSize.Medium.size.dp)
                        .width(1.dp)
                        .background(borderColor)
                        .testTag("phoneCountryDivider")
                )

                // The text field's outline is transparent in every state, so the outer box's
                // border is the only outline drawn. KeyboardType.Number only chooses the on-screen
                // keyboard and does not filter the characters that reach onValueChange. Pressing
                // Done clears focus through the local focus manager.
                OutlinedTextField(
                    modifier = Modifier
                        .weight(0.8f)
                        .semantics { testTagsAsResourceId = true },
                    value = text,
                    onValueChange = onValueChange,
                    textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = MaterialTheme.sdkColors.background,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                        disabledBorderColor = Color.Transparent,
                        errorBorderColor = Color.Transparent,
                        cursorColor = MaterialTheme.sdkColors.primary,
                        textColor = MaterialTheme.sdkColors.text,
                    ),
                    placeholder = {
                        Text(
                            text = placeholder ?: stringResource(id = R.string.cc_enter),
                            modifier = Modifier.testTag("phoneNumberPlaceholder")
                        )
                    },
                    isError = isError,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
            }
        }

        // The message is the title, a space, and the localized mandatory text. For example, the
        // title "Phone" becomes "Phone " followed by that string.
        if (isError) {
            SmallBodyText(
                modifier = Modifier.padding(
                    horizontal = AppShapes.spacing(5),
                    vertical = AppShapes.spacing(5)
                ),
                text = "$title ${stringResource(id = R.string.cc_smart_form_error_common_mandatory)}",
                color = MaterialTheme.sdkColors.error
            )
        }
    }
}

/**
 * value may hold several codes separated by commas. Picking from the sheet reports one phoneCode
 * through onValueChange, and the parent must feed it back in as value for the display to change.
 */
@Composable
fun CountryCodeSelectable(
    modifier: Modifier,
    options: List<QuestionOptionsItem>,
    value: String?,
    hint: String?,
    color: Color,
    onValueChange: (value: String) -> Unit
) {
    // Both the row and the icon button flip this flag, so a tap on either one opens a closed sheet
    // or closes an open one.
    var openBottomSheet = remember { mutableStateOf(false) }
    // The current value holds the selected codes as a comma-separated list
    val selectedValues = remember(value) { mutableStateOf(value?.split(",")?.toSet() ?: emptySet()) }
    val clearFocus = rememberClearFocus()
    // Worked cases: value "+44" with no options gives the set {"+44"}, so "+44" is shown. value
    // null gives an empty set, so the select label is shown. value "" splits to {""}, which is not
    // empty, so an empty string is shown. When options are given, the matching option values are
    // joined with newlines, but maxLines = 1 shows only the first.
    val displayText = when {
        selectedValues.value.isEmpty() -> stringResource(id = R.string.cc_select_label)
        options.isEmpty() -> selectedValues.value.firstOrNull() ?: ""
        else -> options
            .filter { selectedValues.value.contains(it.value) }
            .joinToString("\n") { it.value.orEmpty() }
    }

    // The fixed 56dp height caps the picker inside the parent's intrinsic-height row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .height(IntrinsicSize.Min)
                .clickable {
                    // Focus is cleared before the sheet flag is toggled.
                    clearFocus()
                    openBottomSheet.value = !openBottomSheet.value
                }
                .testTag("countryCodeRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text area and the icon button split this row's width 0.7 to 0.3 after the start
            // padding.
            Row(
                modifier = Modifier
                    .padding(start = AppShapes.spacing(10))
                    .weight(0.7f)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = displayText,
                    modifier = Modifier
                        .padding(start = AppShapes.spacing(5))
                        .testTag("countryCodeDisplayText"),
                    color = MaterialTheme.sdkColors.text,
                    softWrap = false,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(fontSize = 16.sp)
                )
            }

            IconButton(
                modifier = Modifier
                    .testTag("singleSelectIcon")
                    .weight(0.3f)
                    .size(16.dp),
                onClick = {
                    clearFocus()
                    openBottomSheet.value = !openBottomSheet.value
                }) {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    tint = MaterialTheme.sdkColors.border
                )
            }

            // The sheet receives the raw value string as selectedLabel. Picking an entry only
            // forwards its phoneCode; the flag is reset to false only through dismissBottomSheet.
            if (openBottomSheet.value) {
                CountryCodeBottomSheet(
                    selectedLabel = value,
                    isSearchable = true,
                    dismissBottomSheet = {
                        openBottomSheet.value = false
                    },
                    onCountryCodeSelected = {
                        onValueChange.invoke(it.phoneCode)
                    },
                )
            }
        }
    }
}
