/*
 * Supplies a reusable semantics block that gives a node a fixed content description and marks it
 * as a polite live region.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

private class ContentDescriptionSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            contentDescription = description
            // Polite means screen readers announce updates after their current speech finishes.
            liveRegion = LiveRegionMode.Polite
        }
    }
}
