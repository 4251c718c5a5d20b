/*
 * Holds a language list, the active language config, an action and a selection callback, and hands
 * them to the content section on invocation.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.utils.Language

/** Re-runs [ContentSection] with the captured arguments. */
class ListContentLambda
    (
    private val items: List<Language>,
    private val config: Language,
    private val onAction: () -> Unit,
    private val state: LanguageSelectedCallback,
) {
    // All four fields pass through unchanged.
    @Composable
    operator fun invoke() {
        ContentSection(
            items = items,
            config = config,
            onAction = onAction,
            state = state
        )
    }
}
