package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics block that marks the node as an assertive live region,
 * so its announcements interrupt the current one.
 */
@Suppress("FunctionName")
internal val AssertiveLiveRegion: SemanticsPropertyReceiver.() -> Unit = {
    liveRegion = LiveRegionMode.Assertive
}
