/*
 * Copies the given pair into state only when animate is false; with animate true the effect leaves
 * state unchanged.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SmartFormSetPairEffect(
    val animate: Boolean,
    val value: Pair<Uri?, Uri?>,
    val state: MutableState<Pair<Uri?, Uri?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!animate) {
            state.value = value
        }
    }
}
