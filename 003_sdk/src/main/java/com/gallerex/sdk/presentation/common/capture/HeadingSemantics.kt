/*
 * Marks a semantics node as a heading, so screen reader users can jump to it by heading
 * navigation.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private data object HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.heading()
    }
}
