package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Mark the node as a polite live region so assistive technology announces
 * it as it changes.
 */
object LiveRegionSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Polite mode waits for current speech to finish rather than interrupting it.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
