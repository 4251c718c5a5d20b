package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.theme.ThemeEventHub

/**
 * Provides a [ThemeEventHub] that resolves the session theme through [SessionThemeResolver].
 */
internal object ThemeProviderFactory {
    /**
     * Creates a new ThemeEventHub per call, handing it the SessionThemeResolver lambda rather than
     * a resolved theme.
     */
    val instance: () -> ThemeEventHub = { ThemeEventHub(resolver = SessionThemeResolver.instance) }
}
