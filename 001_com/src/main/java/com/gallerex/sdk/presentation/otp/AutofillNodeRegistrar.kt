package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) class AutofillNodeRegistrar(private val autofillTree: AutofillTree, private val autofillNode: AutofillNode) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Adds the node to the autofill tree each time the effect starts. Disposal is left to
     * NoOpDisposableEffect.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        autofillTree.plusAssign(autofillNode)
        return NoOpDisposableEffect()
    }
}
