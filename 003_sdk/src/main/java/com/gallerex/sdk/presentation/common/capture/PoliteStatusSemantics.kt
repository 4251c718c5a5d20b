/*
 * Makes a node a polite live region, so its changes are announced after any current speech. While
 * an upload is in flight it also labels the node with the given banner text.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import com.gallerex.sdk.common.capture.ReviewState

/** polite live region that also carries a description while an upload is in flight. */
private class PoliteStatusSemantics(
    private val captureState: ReviewState,
    private val uploadingBannerText: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.liveRegion = LiveRegionMode.Polite
        // When uploadInFlight is false no description is set here, so the node's description comes
        // only from whatever else sets it.
        if (captureState.uploadInFlight) semantics.contentDescription = uploadingBannerText
    }
}
