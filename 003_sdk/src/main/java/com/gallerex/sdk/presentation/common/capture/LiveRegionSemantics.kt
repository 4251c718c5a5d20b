package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/** Polite live-region semantics so screen readers announce text changes. */
internal val LiveRegionSemantics: SemanticsPropertyReceiver.() -> Unit =
  { liveRegion = LiveRegionMode.Polite }
