/*
 * Singleton semantics block that sets a fixed content description on the multiline text input, so
 * accessibility services and tests can find it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object MultilineDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "multiline text input field"
    }
}
