/*
 * Composable wrapper that renders TimePickerSection. The arguments are passed in a different order
 * from the constructor: onDismiss goes third and format fourth.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat

@Suppress("unused")
class TimePickerFieldContent(
    private val label: String,
    private val enabled: Boolean,
    private val onChange: (String) -> Unit,
    private val format: SimpleDateFormat,
    private val onDismiss: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimePickerSection(label, enabled, onDismiss, format, onChange)
    }
}
