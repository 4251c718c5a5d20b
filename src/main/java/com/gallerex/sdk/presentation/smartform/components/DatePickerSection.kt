package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.smartform.components.picker.CalendarDatePicker
import com.gallerex.sdk.presentation.theme.sdkColors
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Date field: typing is masked to DD/MM/YYYY; the calendar icon asks (through
 * onDismissDatePickerChanged) for the picker, which is shown while displayDatePicker is true and
 * whose pick replaces the text. Every new date goes to onValueChange.
 */
@Composable
fun DatePickerSection(
    selectedDate: String,
    hint: String?,
    displayDatePicker: Boolean,
    errorInput: Boolean,
    onValueChange: (String) -> Unit,
    onDismissDatePickerChanged: (Boolean) -> Unit,
) {
    val locale = LocalLocale.current
    // The picker reports midnight UTC, so the format reads and writes dates in UTC.
    val format = remember(locale) {
        // Non-lenient, so day 31 of month 02 fails to parse instead of rolling into March.
        SimpleDateFormat("dd/MM/yyyy", locale.locale).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }
    }
    // Remembered without a key, so a later selectedDate from the caller does not replace the typed
    // text. The cursor starts at the end of the text.
    val fieldValue = remember { mutableStateOf(TextFieldValue(selectedDate, TextRange(selectedDate.length))) }
    OutlinedTextField(
        value = fieldValue.value,
        onValueChange = DateMaskFormatter(onValueChange, fieldValue),
        modifier = Modifier.fillMaxWidth().semantics(properties = DateFieldSemantics),
        placeholder = { DatePlaceholderText(hint)() },
        trailingIcon = { CalendarIconSection(onDismissDatePickerChanged, MaterialTheme.sdkColors.iconTint) },
        isError = errorInput,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = AppShapes.shapes.medium,
    )
    // The picker is shown only while the caller's flag is true. Dismissing reports false, and the
    // caller must clear the flag.
    if (displayDatePicker) {
        // Empty, partial or unparsable text makes parse throw or return null. runCatching turns
        // that into null, so the picker opens without a preset day.
        CalendarDatePicker(
            // A typed date that parses opens the picker on that day.
            initialDateMillis = runCatching { format.parse(fieldValue.value.text)?.time }.getOrNull(),
            onConfirm = DatePickedHandler(format, onValueChange, onDismissDatePickerChanged, fieldValue),
            onDismiss = { onDismissDatePickerChanged(false) },
        )
    }
}
