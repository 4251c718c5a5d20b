/*
 * Renders a multi-line text input for a smart-form question: a header with title, description and
 * required marker, an outlined field at least 120dp tall, and, for required fields, an
 * error-coloured line built from the title and a mandatory-field string resource. The displayed
 * value always comes from the text parameter, so the caller must pass each new string back in.
 * Edits reach onValueChange through a TextChangeHandler, which also receives a saveable value
 * created once from the first text.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.presentation.common.composable.CommonBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * All colours come from the SDK palette of the current MaterialTheme. A non-null color replaces
 * only the focused and unfocused border colours. A null placeholder is still handed to
 * LabelContent unchanged.
 */
@Composable
internal fun MultiLineTextField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    description: String?,
    componentDetails: QuestionItemComponent,
    enabled: Boolean,
    required: Boolean,

    backgroundColor: Color = getLocalSdkColors(MaterialTheme).fieldBackground,
    color: Color? = null,
    placeholder: String? = null, // Optional
    onValueChange: (String) -> Unit
) {

    // Created once from the text seen at first composition and restored after activity or process
    // recreation; rememberSaveable has no keys here, so later changes to text do not rebuild it.
    val initialValue = rememberSaveable { StringStateFactory(text)() }
    // Read during composition so the Done action below is built with the focus manager for this
    // point in the tree.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SmartFormFieldHeader(
            modifier = Modifier
                .semantics(properties = ParagraphLabelSemantics),
                  title = title,
            subtitle = description,
            isRequired = required
        )

        // The field is controlled by the text argument, so typed characters show up only after the
        // caller recomposes with the new string. The 120dp minimum height leaves room for several
        // lines even when the field is empty, and a remembered vertical scroll state is attached
        // to the field.
        OutlinedTextField(
            value = text,
            onValueChange = remember(initialValue, onValueChange) {
                // Remembered on both inputs, so the handler stays the same instance across
                // recompositions until the saved value or the callback changes.
                TextChangeHandler(initialValue, onValueChange)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 120.dp)
                .verticalScroll(rememberScrollState())
                .semantics(properties = MultilineDescriptionSemantics),
            textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
            placeholder = {
                LabelContent(placeholder)()
            },

            isError = required,

            singleLine = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,

                ),
            keyboardActions = KeyboardActions(
                onDone = ClearFocusOnDoneAction(focusManager)
            ),
            shape = AppShapes.shapes.medium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = color ?: getLocalSdkColors(MaterialTheme).primary,
                unfocusedBorderColor = color ?: getLocalSdkColors(MaterialTheme).border,
                disabledBorderColor = getLocalSdkColors(MaterialTheme).border,
                errorBorderColor = getLocalSdkColors(MaterialTheme).error,
                errorCursorColor = getLocalSdkColors(MaterialTheme).error,
                cursorColor = getLocalSdkColors(MaterialTheme).primary,
                textColor = getLocalSdkColors(MaterialTheme).text,
                backgroundColor = backgroundColor
            )
        )

        // For Booleans only true > false holds, so this runs exactly when required is true. The
        // message is the title, a space and the mandatory-field text, in the palette's error
        // colour with 5 spacing units of padding on every side.
        if (required >  false) {
            CommonBodyText(
                modifier = Modifier.padding(
                    horizontal = AppShapes.spacing(5),
                    vertical = AppShapes.spacing(5)
                ),
                text = title + " " +
                        stringResource(R.string.cc_smart_form_error_common_mandatory),
                color = getLocalSdkColors(
                    MaterialTheme
                ).let { it.error }
            )
        }
    }
}
