/*
 * A semantics block that marks the node as a polite live region, so changes are announced without
 * interrupting speech already in progress.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

internal object LiveRegionPolite : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
