/*
 * Semantics block that assigns the stored text as the node's content description, for
 * accessibility services to read.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSetter(private val description: String) {
    operator fun SemanticsPropertyReceiver.invoke() {
        contentDescription = description
    }
}
