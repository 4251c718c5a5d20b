package com.gallerex.sdk.presentation.eid.viewdata

import androidx.compose.ui.text.TextRange

/** The Aadhaar number as typed (grouped by four), whether it is valid, its message and the cursor. */
data class AadhaarState(
    val aadhaarNumber: String,
    val isValid: Boolean,
    val validationError: String?,
    val textColorError: Boolean,
    val textFieldValueState: TextRange,
)
