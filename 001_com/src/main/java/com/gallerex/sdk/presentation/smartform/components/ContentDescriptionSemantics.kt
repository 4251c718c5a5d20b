/*
 * Semantics block that gives an input field a fixed accessibility description for screen readers.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

val ContentDescriptionSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "single line text input field"
}
