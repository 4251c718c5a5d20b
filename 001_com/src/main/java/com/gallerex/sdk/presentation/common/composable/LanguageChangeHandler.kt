/*
 * Closes the language menu and, when a different language was picked, publishes that language's
 * name, passed through RegexUtils.sanitize, to the shared language flow.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.common.utils.RegexUtils

internal class LanguageChangeHandler(
    private val currentLanguage: Language,
    private val expanded: MutableState<Boolean>
) : (Language) -> Unit {

    override fun invoke(language: Language) {
        expanded.value = false
        // Comparing ids means picking the current language again publishes nothing, though the
        // menu still closes.
        if (language.id != currentLanguage.id) {
            LanguageFlowProvider.languageFlow.value = RegexUtils.sanitize(
                input = language.name,
                replacement = LanguageFlowProvider.replacement
            )
        }
    }
}
