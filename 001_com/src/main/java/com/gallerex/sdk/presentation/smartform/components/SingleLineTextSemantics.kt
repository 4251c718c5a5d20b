/*
 * Semantics block that sets one fixed content description on the node it is applied to, where
 * accessibility services and tests can read it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object SingleLineTextSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "single line text input field"
    }
}
