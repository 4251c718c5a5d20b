/*
 * Holds the button arguments and hands them unchanged to ButtonModifiers.mainActionButton when
 * invoked, so the main action button can fill a no-argument composable slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PrimaryButtonComposable(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonModifiers.mainActionButton(
            modifier = modifier,
            text = text,
            enabled = enabled,
            onClick = onClick
        )
    }
}
