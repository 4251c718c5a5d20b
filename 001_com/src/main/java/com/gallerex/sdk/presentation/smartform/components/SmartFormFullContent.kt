/*
 * Composable content lambda that stores the full set of bottom sheet parameters and forwards them
 * unchanged to BottomSheet.bottomSheetContent on every composition.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class SmartFormFullContent(
    val label: String,
    val value: String,
    val items: List<Any?>,
    val options: List<Any?>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val hint: String,
    val required: Boolean,
    val visible: Boolean,
    val onValueChange: (String) -> Unit,
    val onSelect: (String) -> Unit,
    val field: SensitiveQuestionUtils
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each property maps to the parameter of the same name; items and options are lists of
        // Any?, so their element types are not checked here.
        BottomSheet.bottomSheetContent(
            label = label,
            value = value,
            items = items,
            options = options,
            enabled = enabled,
            readOnly = readOnly,
            hint = hint,
            required = required,
            visible = visible,
            onValueChange = onValueChange,
            onSelect = onSelect,
            field = field
        )
    }
}
