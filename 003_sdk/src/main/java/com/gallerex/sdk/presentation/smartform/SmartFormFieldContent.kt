/*
 * Holds every argument of one smart-form field as a composable object. Invoking it inside
 * composition passes them unchanged to SmartFormField, so each instance draws the field with the
 * values captured when it was built.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/** File: SmartFormFieldContent.kt **/
class SmartFormFieldContent(
    private val viewModel: SmartFormViewModel,
    private val fieldKey: String,
    private val value: String,
    private val enabled: Boolean,
    private val hint: String,
    private val options: DocUiConfig,
    private val isError: Boolean,
    private val onChange: MultipleEntryLambda,
    private val modifier: Modifier,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        SmartFormField(
            viewModel = viewModel,
            fieldKey = fieldKey,
            value = value,
            enabled = enabled,
            hint = hint,
            options = options,
            isError = isError,
            onChange = onChange,
            modifier = modifier
        )
    }
}
