/*
 * Semantics lambda that sets the accessibility content description to the string given at
 * construction, and sets nothing else.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionSetter(private val description: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
