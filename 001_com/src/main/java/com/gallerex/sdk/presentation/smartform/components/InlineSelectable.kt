/*
 * Renders a form question as a vertical list of tappable option rows, with a radio-style marker on
 * each row and, for long option lists, a text filter above them. The caller's comma-separated
 * selection string is parsed into a local set that drives each row's marker. In multi-select mode
 * a tap toggles the value in that set and reports the new set. In single-select mode a tap goes
 * straight to the single-item listener without touching the local set. OptionRow, RadioCircle and
 * InlineSearchBar are stateless pieces; InlineSelectable owns both the query state and the
 * selection state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.MultiSelectListener
import com.gallerex.sdk.presentation.smartform.SelectValueListener
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

/**
 * Inline selectable widget for single/multi-select questions.
 *
 * State/behavior:
 * - Parses the comma-separated selected values into a set; serializes back to CSV for onCheckedChanged.
 * - Search bar shown when options > 10 (case-insensitive filter).
 */
@Composable
internal fun InlineSelectable(
    modifier: Modifier = Modifier,
    values: List<QuestionOptionsItem>,
    selectedValues: String? = null,
    label: String,
    isSingleSelect: Boolean,
    isRequired: Boolean,
    hint: String? = null,
    hasError: Boolean = false,
    onCheckedChanged: MultiSelectListener,
    onSingleItemSelected: SelectValueListener,
) {
    // Not keyed on any input, so the typed filter survives recompositions and changes to
    // selectedValues. It is only lost when this composable leaves the composition.
    val searchQuery = remember { mutableStateOf("") }
    // Keyed on selectedValues, so a new string from the caller throws away local toggles and
    // re-parses. For example, " a, b,,c " becomes {"a","b","c"}, and null or blank input gives an
    // empty set.
    val selectedSet = remember(selectedValues) {
        mutableStateOf(
            selectedValues
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?.toSet() ?: emptySet()
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag is the only thing here that differs between single-select and multi-select
        // mode.
        Label(
            modifier = Modifier.testTag(if (isSingleSelect) "singleSelect" else "multiSelect"),
            text = label,
            hint = hint,
            required = isRequired,
            enabled = true,
            readOnly = false,
        )

        if (hasError) {
            // The message is the mode-specific resource text followed by a space and the question
            // label.
            val errorText =
                if (isSingleSelect) "${stringResource(R.string.cc_smart_form_error_single_choice)} $label"
                else "${stringResource(R.string.cc_smart_form_error_multiple_choice)} $label"
            SmallBodyText(
                modifier = Modifier.padding(
                    horizontal = AppShapes.spacing(5),
                    vertical = AppShapes.spacing(5)
                ),
                text = errorText,
                color = MaterialTheme.sdkColors.errorColor
            )
        }

        // The bar appears only above 10 options; with 10 or fewer, the query keeps its initial
        // empty value unless text was typed while the bar was showing.
        if (values.size > 10) {
            InlineSearchBar(
                query = searchQuery.value,
                onQueryChange = { searchQuery.value = it }
            )
        }

        // This inner column carries the vertical scroll, so the label, error text and search bar
        // stay outside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty query matches every label, because contains("") is true. So with no text
            // typed, all options are listed in their original order.
            val filtered = values.filter {
                it.label.contains(searchQuery.value, ignoreCase = true)
            }
            filtered.forEach { item ->
                val isSelected = selectedSet.value.contains(item.value)
                // onToggle is used only by multi-select rows. Single-select rows call
                // onSingleItemSelected directly, so their marker changes only after the caller
                // passes back a new selectedValues.
                OptionRow(
                    item = item,
                    isSelected = isSelected,
                    isSingleSelect = isSingleSelect,
                    listener = onSingleItemSelected,
                    onToggle = { value ->
                        val nextSet = selectedSet.value.toMutableSet()
                        if (nextSet.contains(value)) nextSet.remove(value) else nextSet.add(value)
                        selectedSet.value = nextSet
                        onCheckedChanged(nextSet)
                    },
                )
                // A spacer follows every row, including the last, so the list ends with extra
                // space.
                AccessRestrictionSpacer(modifier = Modifier, height = SpacingSize.Medium.size)
            }
        }
    }
}

/**
 * Draws one bordered, clickable option. Taps are routed by mode: single-select calls listener, and
 * multi-select calls onToggle. A null item value is sent to either one as an empty string.
 */
@Composable
internal fun OptionRow(
    item: QuestionOptionsItem,
    isSelected: Boolean,
    isSingleSelect: Boolean,
    listener: SelectValueListener?,
    onToggle: (String) -> Unit,
) {
    // Selected rows use the theme's selected colour; unselected rows use the unselected colour at
    // 20% opacity.
    val borderColor = if (isSelected) MaterialTheme.sdkColors.selectedColor else MaterialTheme.sdkColors.unselectedColor.copy(0.2f)

    // clip comes before clickable so the touch ripple stays inside the rounded corners. clickable
    // comes before padding so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SpacingSize.Medium.size))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(SpacingSize.Medium.size)
            )
            .clickable {
                // listener is nullable; if it is null, a single-select tap does nothing at all.
                if (isSingleSelect) {
                    listener?.invoke(item.value.orEmpty())
                } else {
                    onToggle(item.value.orEmpty())
                }
            }
            .padding(
                horizontal = SpacingSize.Large.size.dp,
                vertical = SpacingSize.Large.size.dp,
            )
            .testTag("inlineOptionRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both modes draw the same RadioCircle, and only the gap before the label differs: a fixed
        // 16.dp here versus SpacingSize.Large in the other branch.
        if (isSingleSelect) {
            RadioCircle(isSelected = isSelected)
            Spacer(Modifier.width(16.dp))
        } else {
            RadioCircle(isSelected = isSelected)
            Spacer(Modifier.width(SpacingSize.Large.size.dp))
        }
        Text(
            text = item.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.sdkColors.textColor,
            style = MaterialTheme.sdkTypography.bodyStyle
        )
    }
}

/**
 * Draws a circular marker with a 2.dp ring. When selected, the ring and a centred dot share the
 * same colour; when unselected, only the faint ring is drawn.
 */
@Composable
internal fun RadioCircle(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
) {
    val borderColor =
        if (isSelected) MaterialTheme.sdkColors.selectedColor else MaterialTheme.sdkColors.unselectedColor.copy(
            alpha = 0.2f
        )
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(width = 2.dp, color = borderColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // The dot's diameter is 45% of size; with the default 20.dp that gives 9.dp, centred
            // by the outer Box's contentAlignment.
            Box(
                modifier = Modifier
                    .size(size * 0.45f)
                    .clip(CircleShape)
                    .background(borderColor)
            )
        }
    }
}

/**
 * Stateless text field: it shows query and reports every edit through onQueryChange. The caller
 * stores the text and decides what it filters.
 */
@Composable
internal fun InlineSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SpacingSize.Medium.size.dp)
            .testTag("inlineSelectableSearch"),
        textStyle = TextStyle(
            color = MaterialTheme.sdkColors.textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        ),
        label = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = MaterialTheme.sdkColors.selectedColor,
            focusedBorderColor = MaterialTheme.sdkColors.selectedColor,
            unfocusedBorderColor = MaterialTheme.sdkColors.textColor,
        ),
    )
}
