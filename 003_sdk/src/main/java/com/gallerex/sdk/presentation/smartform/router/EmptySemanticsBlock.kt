/*
 * Singleton semantics block that sets no properties, for where a block is required.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
