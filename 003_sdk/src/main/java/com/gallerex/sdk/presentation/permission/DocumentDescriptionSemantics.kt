/*
 * Semantics block that sets the captured string as the content description of the node it is
 * applied to, for accessibility services.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class DocumentDescriptionSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
