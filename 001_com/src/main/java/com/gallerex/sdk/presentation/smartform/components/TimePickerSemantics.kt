/*
 * Semantics block that gives a node the fixed accessibility description "Time Picker Dialog"; as a
 * stateless object, one instance serves every use.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object TimePickerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.contentDescription = "Time Picker Dialog"
    }
}
