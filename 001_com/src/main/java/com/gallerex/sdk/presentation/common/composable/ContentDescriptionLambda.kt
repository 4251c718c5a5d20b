/*
 * Exposes a semantics block as a named function object: invoking it sets the receiver's content
 * description to the stored string.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionLambda(val description: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription = description
        }
}
