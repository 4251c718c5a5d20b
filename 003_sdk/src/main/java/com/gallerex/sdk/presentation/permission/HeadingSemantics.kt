package com.gallerex.sdk.presentation.permission

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * Stateless semantics block that marks its node as a heading, which lets accessibility services
 * navigate to it as a section title.
 */
private object HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
