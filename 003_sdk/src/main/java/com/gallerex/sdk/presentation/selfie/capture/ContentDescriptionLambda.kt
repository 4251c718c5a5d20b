/*
 * Semantics block that gives an element a fixed content description and marks it as a live region.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

internal class ContentDescriptionLambda(private val description: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        // Polite makes accessibility services announce description changes without interrupting
        // the current speech.
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
