package com.gallerex.sdk.presentation.eid.viewdata

import androidx.compose.ui.text.TextRange

/** Aadhaar number field: the formatted number, its validation and the cursor. */
data class AadhaarState(
    val aadhaarNumber: String,
    val isValid: Boolean,
    val validationError: String?,
    val textColorError: Boolean,
    val textFieldValueState: TextRange,
) {
    /**
     * isError, errorMessage, selection and aadhaar read the constructor fields under the names the
     * screens use.
     */
    val isError get() = textColorError
    val errorMessage get() = validationError
    val selection get() = textFieldValueState
    val aadhaar get() = aadhaarNumber
}
