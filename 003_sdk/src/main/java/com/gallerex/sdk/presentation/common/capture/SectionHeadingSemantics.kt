/*
 * Flags a semantics node as a heading, setting exactly the same property that HeadingSemantics
 * sets.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private data object SectionHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.heading()
    }
}
