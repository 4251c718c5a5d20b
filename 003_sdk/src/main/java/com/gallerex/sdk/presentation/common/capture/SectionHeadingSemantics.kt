package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private data object SectionHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit {
        // Identical to the other heading semantics; both only set the heading flag.
        p1.heading()
    }
}
