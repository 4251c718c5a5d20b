/*
 * Binds a Language and a click callback into a parameterless composable that draws
 * FooterLanguageSwitcher, passing the callback through as its onClick.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.utils.Language

internal class ActionLambda(
    private val selectedLanguage: Language,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FooterLanguageSwitcher(
            language = selectedLanguage,
            onClick = onAction,
        )
    }
}
