package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics block that marks a composable as a polite live region
 * carrying the given `[contentDescription]`.
 */
private class ContentDescriptionSemantics2(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets both properties on the same receiver so the description is announced politely whenever
     * it changes.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
