package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

/**
 * Hands the typed signature render action to the latest callback and runs
 * the latest dispose callback when the effect leaves composition.
 *
 * @property renderCallbackState Latest callback that receives the render action.
 * @property sizes Container for the latest composable size.
 * @property state Signature state holder.
 * @property onDisposeState Latest callback run on dispose.
 */
private class TypedSignatureEffect(
    private val renderCallbackState: State<(() -> Unit) -> Unit>,
    private val sizes: Array<IntSize>,
    private val state: SignatureStateHolder,
    private val onDisposeState: State<() -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new render action is handed to the latest callback each time the effect starts, so a
        // callback replaced after composition still receives it.
        renderCallbackState.value.invoke(TypedSignatureRenderAction(sizes, state))
        return scope.onDispose {
            // The dispose callback is read through State when disposal happens, so the latest one
            // runs even if it changed after the effect started.
            onDisposeState.value.invoke()
        }
    }
}
