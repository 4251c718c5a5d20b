package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The time button's text: the picked time, or the "Select Time" prompt. */
@Composable
internal fun TimePickerButtonLabel(timeText: String) {
    // The caller chooses between the time and the prompt. This only shows the given text.
    Text(text = timeText)
}
