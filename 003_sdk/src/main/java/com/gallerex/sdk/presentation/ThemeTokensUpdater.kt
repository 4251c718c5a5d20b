package com.gallerex.sdk.presentation

import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens

/**
 * Writes a new [ResolvedDesignTokens] into the [SessionViewModel]'s theme state
 * and stores it in its [androidx.lifecycle.SavedStateHandle].
 */
internal class ThemeTokensUpdater(
    private val receiver: SessionViewModel
) {
    fun updateResolvedDesignTokens(value: ResolvedDesignTokens) {
        // The live flow is updated first and the saved state second, so the value survives process
        // recreation.
        receiver.themeFlow.value = value
        receiver.savedStateHandle["CC_SESSION_THEME"] = value
    }
}
