/*
 * Marks a semantics node as an assertive live region, so accessibility services announce its
 * changes at once and interrupt other speech.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

private data object AssertiveLiveRegion : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.liveRegion = LiveRegionMode.Assertive
    }
}
