package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Accessibility description of a paragraph field's header, also usable by UI tests. */
internal object ParagraphLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A fixed literal rather than a string resource, so tests can match it in any locale.
        semantics.contentDescription = "paragraph label"
    }
}

/** A field's placeholder text; nothing is shown when there is none. */
internal class LabelContent(private val text: String?) {
    @Composable
    operator fun invoke() {
        // Null text emits nothing. An empty string still emits an empty Text.
        text?.let { Text(it) }
    }
}
