package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/** Marks a region as a polite live region so assistive tech announces changes. */
private object LiveRegionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        // Polite mode waits for current speech to finish instead of interrupting it.
        properties.liveRegion = LiveRegionMode.Polite
    }
}
