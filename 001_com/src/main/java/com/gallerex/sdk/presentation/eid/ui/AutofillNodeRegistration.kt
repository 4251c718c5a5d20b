/*
 * Works as the body of a DisposableEffect that adds one autofill node to the autofill tree, so
 * autofill requests can resolve that node.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) internal class AutofillNodeRegistration(
    private val tree: AutofillTree,
    private val node: AutofillNode,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The plusAssign operator adds the node to the tree under its id.
        tree += node
        return NoOpDisposableEffect()
    }
}
