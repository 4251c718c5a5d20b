/*
 * A composable form field that lets the user pick a date and, if enabled, a time, under a header
 * and above an optional error line. Picker visibility and the shown date and time text are kept in
 * remembered local state. Each section reports a change, which updates that state first and then
 * reaches the caller's callbacks. The caller owns validation through errorInput, which goes to the
 * date section and also switches on the error text.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.sdkColors
import java.text.SimpleDateFormat

@Composable @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun DateTimePicker(
    headerText: String,
    placeHolder: String?,
    isMandatory: Boolean,
    displayTimePick: Boolean,
    errorInput: Boolean,
    selectedDate: String,
    onDateValueChange: (value: String) -> Unit,
    onTimeValueChange: (value: String) -> Unit
) {

    val locale = LocalLocale.current

    // The formatter is rebuilt only when the composition locale changes. It renders 12-hour time
    // with an AM/PM marker, so 14:05 in an English locale shows as 02:05 PM.
    val simpleDateFormat = remember(locale) { SimpleDateFormat("hh:mm a", locale.locale) }

    // These flags control dialog visibility. The sections open and close their dialogs by
    // reporting a new value through their change callbacks.
    var displayDatePicker by remember { mutableStateOf(false) }

    var displayTimePicker by remember { mutableStateOf(false) }

    // This takes selectedDate on the first composition only. After that it follows the user's
    // picks, because remember has no key to reset it.
    val dateSelected = remember { mutableStateOf(selectedDate) }

    // The time starts as fixed placeholder text and is replaced by whatever string
    // TimePickerSection reports on selection.
    val timeSelected = remember {
        mutableStateOf("Select Time")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(
                minHeight = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The semantics block turns off testTagsAsResourceId for the header, so its test tags are
        // not exposed as resource ids.
        SmartFormFieldHeader(
            Modifier.semantics { this.testTagsAsResourceId = false },
            headerText,
            placeHolder,
            isMandatory
        )
        // This input box uses the field background at 20% opacity with a 44dp minimum height. It
        // holds the date section and, when requested, the time section.
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.sdkColors.fieldBackground.copy(alpha = 0.2f),
                    shape = AppShapes.shapes.medium
                )
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = 44.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /**
             * Date Selection
             * */
            DatePickerSection(
                selectedDate = dateSelected.value,
                hint = null,
                displayDatePicker = displayDatePicker,
                errorInput = errorInput,
                onDismissDatePickerChanged = {
                    displayDatePicker = it
                },
                onValueChange = {
                    dateSelected.value = it
                    onDateValueChange(it)
                },
            )

            /**
             * Time Selection
             * */
            if (displayTimePick) {
                Spacer(modifier = Modifier.height(8.dp))
                // The time row exists only when displayTimePick is true. A pick updates the local
                // text before it is sent to onTimeValueChange.
                TimePickerSection(
                    timeText = timeSelected.value,
                    showDialog = displayTimePicker,
                    onShowDialogChange = {
                        displayTimePicker = it
                    },
                    formatter = simpleDateFormat,
                    onTimeSelected = {
                        timeSelected.value = it
                        onTimeValueChange(it)
                    },
                )
            }
        }
        /**
         * Error
         */
        if (errorInput) {
            // The message puts the header text between a fixed prefix and a localized
            // mandatory-field string. For example, header Birth Date gives Correct Birth Date
            // followed by that string.
            SmallBodyText(
                modifier = Modifier.padding(AppShapes.spacing(5), AppShapes.spacing(5)),
                text = "Correct " + headerText + " " +
                    stringResource(id = R.string.cc_smart_form_error_common_mandatory),
                color = MaterialTheme.sdkColors.error
            )
        }
    }
}
