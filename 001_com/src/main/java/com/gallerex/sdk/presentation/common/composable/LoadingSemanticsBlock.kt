/*
 * Semantics block that gives a node the content description "Loading". It holds no state, so one
 * object serves every use.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object LoadingSemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(layoutChangedFlags: SemanticsPropertyReceiver) {
        layoutChangedFlags.contentDescription = "Loading"
    }
}
