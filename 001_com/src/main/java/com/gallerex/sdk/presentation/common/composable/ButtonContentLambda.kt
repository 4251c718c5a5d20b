/*
 * Packages the CustomButton arguments, including a nested content slot, into a parameterless
 * composable so the button can fill a @Composable () -> Unit slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

/**
 * containerColor and contentColor are Long rather than Color and reach CustomButton unconverted.
 */
internal class ButtonContentLambda(
    private val text: String,
    private val containerColor: Long,
    private val contentColor: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val contentDescription: String,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomButton(
            text = text,
            containerColor = containerColor,
            contentColor = contentColor,
            onClick = onClick,
            enabled = enabled,
            contentDescription = contentDescription,
            content = content,
        )
    }
}
