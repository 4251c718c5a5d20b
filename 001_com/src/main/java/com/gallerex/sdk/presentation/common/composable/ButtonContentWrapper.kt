package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

/**
 * Captures the TopBar arguments so the bar can be rendered later as a composable.
 */
class ButtonContentWrapper(
    private val title: String,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val onNavigationClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Colors pass straight through to TopBar as packed ARGB Long values.
        TopBar(
            title,
            backgroundColor,
            contentColor,
            borderColor,
            onNavigationClick = onNavigationClick
        )
    }
}
