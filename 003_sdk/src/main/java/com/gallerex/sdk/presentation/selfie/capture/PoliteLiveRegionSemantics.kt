/*
 * A single shared semantics block that marks a node as a polite live region, so accessibility
 * services announce its changes without cutting into current speech.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/** File: PoliteLiveRegionSemantics.kt **/
object PoliteLiveRegionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
