/*
 * Semantics block, implemented as a class, that sets a fixed accessibility content description on
 * whatever receiver it is applied to.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class ContentDescriptionSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
