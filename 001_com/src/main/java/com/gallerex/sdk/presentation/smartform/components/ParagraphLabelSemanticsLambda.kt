/*
 * Sets the content description to the fixed string "Paragraph Label", so accessibility services
 * announce that text for any node using this block.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ParagraphLabelSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = "Paragraph Label" }
}
