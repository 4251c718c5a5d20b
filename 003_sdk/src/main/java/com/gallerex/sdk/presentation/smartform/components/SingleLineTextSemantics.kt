/*
 * Semantics block that sets a fixed content description on a text field. Accessibility services
 * read this text, and UI tests can match on it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("unused")
object SingleLineTextSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "single line text input field"
    }
}
