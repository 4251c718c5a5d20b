/*
 * Sets the stored string, fixed when the object is built, as the node's content description each
 * time the semantics block runs.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** sets the given content description. */
private class ContentDescriptionSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.contentDescription = description
    }
}
