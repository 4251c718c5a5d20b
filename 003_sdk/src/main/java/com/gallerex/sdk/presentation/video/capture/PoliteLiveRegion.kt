package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics block that marks the node as a polite live region, so its
 * announcements are queued after the current one.
 */
@Suppress("FunctionName")
internal val PoliteLiveRegion: SemanticsPropertyReceiver.() -> Unit = {
    liveRegion = LiveRegionMode.Polite
}
