package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

/**
 * Hooks the typed signature rendering into the given callbacks.
 *
 * @param state State holder for draw/type modes and signature content.
 * @param sizes Container for the latest composable size.
 * @param onRender Callback that receives the typed signature render action.
 * @param onClear Callback passed alongside the render callback.
 */
@Composable
internal fun SignatureFinalizerContent(
    state: SignatureStateHolder,
    sizes: Array<IntSize>,
    onRender: (() -> Unit) -> Unit,
    onClear: () -> Unit
) {
    // Every argument is passed through unchanged. The render and clear callbacks are used together
    // when the typed signature is finished.
    RegisterSubmitFinalizer(
        state = state,
        sizes = sizes,
        onRender = onRender,
        onClear = onClear
    )
}
