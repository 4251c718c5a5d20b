package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes as UiUtils
import com.gallerex.sdk.presentation.theme.sdkColors

/**
 * A composable function for displaying a single-line text field with a title.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param title The title of the text field.
 * @param text The current text value of the text field.
 * @param hint The hint text passed to the field header.
 * @param componentDetails Instance of [QuestionItemComponent] for additional component details.
 * @param isRequired Indicates whether the field is required.
 * @param isError Indicates whether the field has an error.
 * @param errorMessage The error message to be displayed in case of an error (default: null).
 * @param suffix The placeholder text shown within the text field (default: null).
 * @param enabled Whether the text field is enabled (default: true).
 * @param unusedLong Not used.
 * @param tint Not used.
 * @param onValueChange Callback to be invoked when the text value changes.
 */
@Composable
internal fun SingleLineTextField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    hint: String?,
    componentDetails: QuestionItemComponent,
    isRequired: Boolean,
    isError: Boolean,
    errorMessage: String? = null,
    suffix: String? = null,
    enabled: Boolean = true,
    unusedLong: Long,
    tint: Color?,
    onValueChange: (String) -> Unit,
) {
    /**
     * State for the cursor position in the text field.
     */
    val cursorPosition = remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
    
    /**
     * Keeps the field value in sync when [text] changes.
     */
    LaunchedEffect(text) {
        // Comparing text first avoids resetting the selection when the change came from this
        // field's own typing, which would jump the cursor to the end.
        if (cursorPosition.value.text != text) {
            // An external change puts the cursor after the last character, for example "12" gives
            // TextRange(2).
            cursorPosition.value = TextFieldValue(text, TextRange(text.length))
        }
    }

    /**
     * The focus manager to handle focus events.
     */
    val focusManager = LocalFocusManager.current

    /**
     * Determine if the text field is for a Social Security Number (SSN).
     */
    val isSSN = componentDetails.format?.type?.equals(ComponentFormat.SSN) == true

    /**
     * Determine if the text field is for email input.
     */
    val isEmailField = componentDetails.componentType?.equals(ComponentType.EMAIL) == true ||
            componentDetails.format?.type?.equals(ComponentFormat.EMAIL) == true

    /**
     * Get the keyboard options for the text field based on its type and format.
     */
    val keyboardOptions = when {
        // SSN is checked before the other branches, so an SSN-formatted component gets a number
        // keyboard with Done even if its type also matches a later branch.
        isSSN -> {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        }

        // Phone numbers use a number keyboard but Next, moving focus on to the following field.
        componentDetails.componentType == ComponentType.PHONE_NUMBER -> {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        }

        // The email check comes before the short answer and paragraph branch, so a short answer
        // with email format still gets the email keyboard without capitalization.
        isEmailField -> {
            KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )
        }

        // Short answer and paragraph keep Next so the user can move through the form; any other
        // type falls through to Done.
        componentDetails.componentType == ComponentType.SHORT_ANSWER ||
                componentDetails.componentType == ComponentType.PARAGRAPH -> {
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
        }

        else -> {
            // Done on this fallback and on SSN triggers keyboardActions, which clears focus and
            // closes the keyboard.
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        }
    }

    /**
     * Clears focus when the Done keyboard action occurs.
     */
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    /**
     * The main column containing the text field and error message.
     */
    Column(modifier = modifier.fillMaxWidth()) {
        // Header
        SmartFormFieldHeader(
            modifier = Modifier.testTag("SingleLineTextField"),
            title = title,
            subtitle = hint,
            isRequired = isRequired
        )

        /**
         * The actual text field using Material's OutlinedTextField.
         */
        OutlinedTextField(
            value = cursorPosition.value,
            onValueChange = {
                val previousText = cursorPosition.value.text
                if (!isSSN || (it.text.all { digit -> digit.isDigit() || digit == '-' })) {
                    // Any input that passes the SSN filter is kept, including pure cursor or
                    // selection moves, so the caret stays where the user put it.
                    cursorPosition.value = it
                    // Non-SSN callers are notified only when the text itself changed, not on
                    // selection-only updates.
                    if (previousText != it.text) {
                        if (isSSN) {
                            onValueChange(it.text)
                        } else {
                            onValueChange.invoke(it.text)
                        }
                    } else {
                        // SSN fields also report selection-only updates, passing the unchanged
                        // text again.
                        if (isSSN) {
                            onValueChange(it.text)
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .semantics { },
            enabled = enabled,
            readOnly = false,
            textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
            placeholder = { suffix?.let { Text(it) } },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = UiUtils.shapes.medium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.sdkColors.text,
                backgroundColor = MaterialTheme.sdkColors.background,
                cursorColor = MaterialTheme.sdkColors.primary,
                errorCursorColor = MaterialTheme.sdkColors.error,
                focusedBorderColor = MaterialTheme.sdkColors.primary,
                unfocusedBorderColor = MaterialTheme.sdkColors.border,
                disabledBorderColor = MaterialTheme.sdkColors.border,
                errorBorderColor = MaterialTheme.sdkColors.error,
            )
        )

        /**
         * Display an error message if the field has an error.
         */
        if (isError) {
            // With no explicit message the title is joined with the common mandatory text,
            // separated by one space.
            val errorText = errorMessage
                ?: (title + " " + stringResource(id = R.string.cc_smart_form_error_common_mandatory))
            SmallBodyText(
                text = errorText,
                modifier = Modifier.padding(horizontal = UiUtils.dp(5), vertical = UiUtils.dp(5)),
                color = MaterialTheme.sdkColors.error,
            )
        }
    }
}
