/*
 * Semantics block shared as one object that gives a text field the fixed accessibility description
 * "Address Capture TextField".
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ContentDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Address Capture TextField"
    }
}
