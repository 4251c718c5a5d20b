package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.compositionLocalOf

typealias InteractionColors = ResolvedInteractionColors

/**
 * background and content are the pair's bg and on colours under the names some callers use.
 */
val InteractionColors.background get() = bg
val InteractionColors.content get() = on

/** The colour set of the session's light/dark mode, provided by [SdkTheme]. */
val LocalColorTokens = compositionLocalOf<DesignTokenSet> { ThemeFactory.createDefaultTheme().resolvedTheme.lightColors }

val DesignTokenSet.primary get() = primaryColorRole
val DesignTokenSet.secondary get() = secondaryColorRole
