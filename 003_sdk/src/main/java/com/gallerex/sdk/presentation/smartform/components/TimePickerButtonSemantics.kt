/*
 * Semantics block that gives the time picker button a fixed content description, for accessibility
 * services and for UI tests that locate the button.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("unused")
object TimePickerButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Time Picker button"
    }
}
