/*
 * Reusable semantics block that sets a fixed accessibility content description, which screen
 * readers announce for the single-line text input.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SingleLineContentDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "single line text input field"
    }
}
