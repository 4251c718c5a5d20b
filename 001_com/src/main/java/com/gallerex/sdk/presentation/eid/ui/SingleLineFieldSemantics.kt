/*
 * A semantics block that gives a text field a fixed accessibility content description.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val SingleLineFieldSemantics = fun SemanticsPropertyReceiver.() {
    contentDescription = "single line text input field"
}
