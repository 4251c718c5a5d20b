/*
 * Bundles the arguments for AnimatedColumn, namely a modifier, a Long, composable items, a payload
 * and two flags, and renders it when invoked in composition.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TokenRowLambda(
    val modifier: Modifier,
    val longArg: Long,
    val tokens: List<@Composable () -> Unit>,
    val payload: Any,
    val enabled: Boolean?,
    val merged: Boolean,
    val flagsA: Int,
    val flagsB: Int
) {
    @Composable
    operator fun invoke() {
        // enabled is nullable and is passed on unchanged, so AnimatedColumn may receive null.
        AnimatedColumn(modifier, longArg, tokens, payload, enabled, merged)
    }
}
