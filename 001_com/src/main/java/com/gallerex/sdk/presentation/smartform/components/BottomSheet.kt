/*
 * Shows a modal sheet in which the user picks one or several options from a list and returns the
 * chosen option values as one comma-joined string. BottomSheet holds all mutable state: the
 * selected values, the search term and the error flag. It passes that state down to
 * BottomSheetContent, which filters the options and renders the header, search bar, error text,
 * list and confirm button. Edits come back up through the searchQuery and onSelectionChange
 * lambdas, and every confirmation ends in the single onConfirm lambda built in BottomSheet. That
 * lambda applies the mandatory rule and then closes the sheet before reporting the result.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.common.composable.ActionButtons
import com.gallerex.sdk.presentation.common.composable.CommonBodyText
import com.gallerex.sdk.presentation.common.utils.BorderSize
import com.gallerex.sdk.presentation.common.utils.AppShapes as Dimensions
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.utils.hasThreeButtonNavigation
import kotlinx.coroutines.launch

/**
 * Entry point for the option picker; selectedValue seeds the selection, and onConfirmSelection
 * receives the final values joined with commas after the sheet has been hidden and dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    values: List<QuestionOptionsItem>,
    title: String,
    description: String?,
    selectedValue: String?,
    isSingleSelection: Boolean,
    isMandatory: Boolean,
    dismissBottomSheet: () -> Unit, onConfirmSelection: (String) -> Unit
) {
    // skip the partially expanded state for more than 5 items or for multiple selection
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = values.size > 5 || isSingleSelection.not()
    )
    val context = LocalContext.current

    // Remembered without keys, so the navigation mode is read once when the sheet enters
    // composition and is not re-read while it stays open.
    val hasThreeButtonNavigation = remember {
        hasThreeButtonNavigation(context)
    }

    // Only the confirm handler below sets this flag, and it only ever sets it to true.
    val showError = remember {
        mutableStateOf(false)
    }
    val searchTerm = remember { mutableStateOf("") }

    val scope = rememberCoroutineScope()
    // Seeds the selection from the incoming string. In single selection the whole string is kept
    // as one value even if it contains commas; in multiple selection "a,b" becomes ["a","b"]. Null
    // or "" starts empty. Because remember has no key, later changes to selectedValue are ignored
    // while the sheet is composed.
    var selectedOptions by remember {
        mutableStateOf(
            if (!selectedValue.isNullOrEmpty()) {
                if (isSingleSelection) {
                    listOf(selectedValue)
                } else {
                    selectedValue.split(",")
                }
            } else {
                emptyList()
            }
        )
    }
    // Up to five options let the sheet wrap its content; six or more make it fill the height. The
    // partial-expansion rule above uses the same threshold.
    val sizeModifier =
        if (values.size <= 5) {
            Modifier.wrapContentHeight()
        } else {
            Modifier.fillMaxHeight()
        }

    ModalBottomSheet(
        onDismissRequest = { dismissBottomSheet() },
        modifier = Modifier
            .then(sizeModifier)
            .testTag("bottomSheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = BorderSize.Large.value.dp, topEnd = BorderSize.Large.value.dp
        ),
        containerColor = MaterialTheme.sdkColors.surface,
        contentWindowInsets = { WindowInsets.safeDrawing }
    ) {
        // Positional arguments must follow BottomSheetContent's parameter order; the two named
        // lambdas write user edits back into the state held here, and the trailing lambda is the
        // confirm handler.
        BottomSheetContent(
            title,
            description,
            values,
            selectedOptions,
            isSingleSelection,
            isMandatory,
            searchTerm.value,
            hasThreeButtonNavigation,
            showError.value,
            searchQuery = {
                searchTerm.value = it
            },
            onSelectionChange = {
                selectedOptions = it
            }
        ) {
            // An empty list joins to "", and so does a list holding only "", so both count as no
            // answer. The handler then shows the error and keeps the sheet open.
            if (isMandatory && selectedOptions.joinToString(separator = ",").isEmpty()) {
                showError.value = true
                return@BottomSheetContent
            }
            // hide() suspends until the closing animation ends, so it runs in a coroutine.
            // Dismissing and reporting the result only happen afterwards, which lets the sheet
            // slide away before the caller reacts.
            scope.launch {
                sheetState.hide()
                dismissBottomSheet()
                onConfirmSelection(selectedOptions.joinToString(separator = ","))
            }
        }
    }
}

/**
 * Lays out the sheet body as a scrolling column. It is stateless: every value comes from
 * BottomSheet and every change is reported back through the lambdas.
 */
@Composable
private fun BottomSheetContent(
    title: String,
    description: String?,
    listOfValues: List<QuestionOptionsItem>,
    selectedOptions: List<String>,
    isSingleSelection: Boolean,
    isMandatory: Boolean,
    searchTerm: String,
    hasThreeButtonNavigation: Boolean,
    showError: Boolean,
    searchQuery: (String) -> Unit,
    onSelectionChange: (List<String>) -> Unit,
    onConfirm: () -> Unit
) {
    // The body is compact, wrapping its height, only when there are at most five options and
    // single selection; a multiple-selection list of three options still fills the height.
    val isCompact = listOfValues.size <= 5 && isSingleSelection
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isCompact) Modifier.wrapContentHeight() else Modifier.fillMaxHeight())
            .verticalScroll(rememberScrollState())
            .padding(
                start = SpacingSize.Large.value.dp,
                top = SpacingSize.Large.value.dp,
                end = SpacingSize.Large.value.dp,
                bottom = if (hasThreeButtonNavigation) 48.dp else WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding()
            )
            .background(MaterialTheme.sdkColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(title, description, isMandatory = isMandatory)
        // The search bar appears only for more than ten options. With ten or fewer, searchTerm
        // stays "" and contains("") is true for every label, so the filter below keeps all
        // options.
        if (listOfValues.size > 10) {
            SearchBar(searchTerm, searchQuery)
        }
        // filter and show items that contains search term
        val items = listOfValues.filterTo(ArrayList()) { it.label.contains(searchTerm, ignoreCase = true) }

        // Shows the title followed by the localized mandatory-field message.
        if (showError) {
            ErrorText("$title ${stringResource(R.string.cc_smart_form_error_common_mandatory)}")
        }
        // In the compact case the list wraps its content. Otherwise weight(1f) gives the list the
        // height left over after the header and button, and the list scrolls on its own.
        val list = if (listOfValues.size <= 5 && isSingleSelection) {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        } else {
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        }

        // Only the filtered items are shown, but the full selection is passed in, so values hidden
        // by the current search stay selected.
        ItemsList(
            modifier = list,
            items = items,
            selectedValues = selectedOptions,
            isSingleSelection = isSingleSelection,
            onSelectionChange = onSelectionChange,
            onConfirm = onConfirm
        )
        // Only multiple selection needs an explicit confirm button, because single selection
        // confirms on a row tap. The button is always enabled; the mandatory check happens inside
        // onConfirm.
        if (!isSingleSelection) {
            ActionButtons.mainActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bottomSheetConfirmButton"),
                text = stringResource(R.string.cc_confirm),
                enabled = true,
                onClick = onConfirm
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Renders the title with a trailing error-coloured asterisk when the answer is mandatory, then the
 * description underneath.
 */
@Composable
private fun BottomSheetHeader(
    title: String,
    description: String?,
    isMandatory: Boolean
) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("bottomSheetTitle"),
            color = MaterialTheme.sdkColors.titleText,
            style = AppTypography.headingStyle(fontSize = 24.sp)
        )
        if (isMandatory) {
            Text(
                modifier = Modifier.padding(start = Dimensions.scaledDp(5)),
                text = "*",
                color = MaterialTheme.sdkColors.error,
                style = AppTypography.headingStyle(fontSize = 24.sp)
            )
        }
    }
    // A null description adds nothing; an empty string still adds a Text with its top padding.
    description?.let {
        Text(
            text = it, color = MaterialTheme.sdkColors.descriptionText,
            style = AppTypography.bodyStyle(fontSize = 16.sp),
            modifier = Modifier.padding(top = SpacingSize.Medium.value.dp),
        )
    }
}

/**
 * A controlled field: each keystroke goes to searchQuery, which updates the term held in
 * BottomSheet. The new term comes back as searchTerm and re-filters the list on recomposition.
 */
@Composable
private fun SearchBar(searchTerm: String, searchQuery: (String) -> Unit) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SpacingSize.Large.value.dp)
            .testTag("bottomSheetSearch"),
        value = searchTerm,
        onValueChange = searchQuery,
        textStyle = TextStyle(
            color = MaterialTheme.sdkColors.bodyText,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        ),
        label = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = MaterialTheme.sdkColors.accent,
            focusedBorderColor = MaterialTheme.sdkColors.accent,
            unfocusedBorderColor = MaterialTheme.sdkColors.bodyText
        )
    )
}

/**
 * Renders the given message as body text in the error colour with small padding on every side.
 */
@Composable
internal fun ErrorText(text: String) {
    CommonBodyText(
        modifier = Modifier.padding(
            horizontal = Dimensions.scaledDp(5),
            vertical = Dimensions.scaledDp(5)
        ), text = text, color = MaterialTheme.sdkColors.error
    )
}

/**
 * Draws one tappable row per option. Selection is expressed purely as a list of option values, so
 * each tap produces a new list instead of mutating the old one.
 */
@Composable
private fun ItemsList(
    modifier: Modifier,
    items: ArrayList<QuestionOptionsItem>,
    selectedValues: List<String>,
    isSingleSelection: Boolean,
    onSelectionChange: (List<String>) -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Each row is clipped to rounded corners and tinted with the primary colour at 20% alpha.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(SpacingSize.Medium.value))
                    .background(
                        MaterialTheme.sdkColors.primary.copy(0.2f)
                    )
                    .clickable(onClick = {
                        if (isSingleSelection) {
                            // The tapped value replaces the whole selection before onConfirm runs.
                            // Because the selection is snapshot state, the confirm handler reads
                            // and joins this new value, so a single tap both selects and closes
                            // the sheet.
                            onSelectionChange(listOf(item.value))
                            onConfirm()
                        } else {
                            // Toggles the value. With ["a","b"], tapping "a" gives ["b"] and
                            // tapping "c" gives ["a","b","c"], so the joined result keeps tap
                            // order rather than list order.
                            onSelectionChange(
                                if (selectedValues.contains(item.value)) selectedValues - item.value
                                else selectedValues + item.value
                            )
                        }
                    })
                    .padding(
                        horizontal = SpacingSize.Medium.value.dp,
                        vertical = SpacingSize.Large.value.dp
                    )
                    .testTag("bottomSheetRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.label,
                    modifier = Modifier
                        .testTag("radio")
                        .weight(1f),
                    color = MaterialTheme.sdkColors.bodyText
                )
                Spacer(modifier = Modifier.width(8.dp))
                // In multiple selection, a circular checkbox shows the state, and its own tap
                // applies the same toggle as the row.
                if (!isSingleSelection) {
                    CircularCheckbox(
                        checked = selectedValues.contains(item.value),
                        onCheckedChange = {
                            onSelectionChange(
                                if (selectedValues.contains(item.value)) selectedValues - item.value
                                else selectedValues + item.value
                            )
                        },
                        modifier = Modifier.testTag("checkbox"),
                        checkedColor = MaterialTheme.sdkColors.accent,
                        uncheckedColor = MaterialTheme.sdkColors.surface,
                        iconColor = MaterialTheme.sdkColors.surface
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws a round checkbox filled with checkedColor or uncheckedColor and shows a check mark only
 * when checked. The mark is scaled from size, so the default 24dp gives a 14.4dp icon.
 */
@Composable
fun CircularCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier,
    size: Dp = 24.dp,
    checkedColor: Color,
    uncheckedColor: Color,
    iconColor: Color,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(if (checked) checkedColor else uncheckedColor)
            .clickable(onClick = { onCheckedChange() }),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Checked",
                modifier = Modifier.size(size = size * 0.6f), // Icon size is 60% of the checkbox size
                tint = iconColor
            )
        }
    }
}
