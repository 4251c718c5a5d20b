/*
 * Sets a fixed content description on a semantics receiver, so it can serve as the properties
 * block of Modifier.semantics.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("FunctionName")
class ContentDescriptionSemantics(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = this.contentDescription
    }
}
