/*
 * Holds the button arguments and hands them unchanged to ButtonModifiers.secondaryActionButton
 * when invoked, so the secondary action button can fill a no-argument composable slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SecondaryButtonComposable(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonModifiers.secondaryActionButton(
            modifier = modifier,
            text = text,
            enabled = enabled,
            onClick = onClick
        )
    }
}
