/*
 * Semantics block that writes the captured string as the node's content description, which screen
 * readers announce for that element.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class CameraDescriptionSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
