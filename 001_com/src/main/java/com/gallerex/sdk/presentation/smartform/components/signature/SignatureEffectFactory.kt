/*
 * Builds the disposable-effect result for the signature canvas: each effect run creates a
 * SizeReportingDisposable that shares the size array and the state holder.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.IntSize

internal class SignatureEffectFactory(
    private val sizes: Array<IntSize>,
    private val state: SignatureStateHolder,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        SizeReportingDisposable(sizes, state)
}
