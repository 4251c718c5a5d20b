/*
 * Effect body that publishes the selected values as the stage languages and returns a disposable
 * keyed by the next counter value.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.DisposableEffectScope
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider

class SelectedValuesEffect(
    private val selectedValues: Set<String>
) : (DisposableEffectScope) -> KeyedDisposable {
    override fun invoke(scope: DisposableEffectScope): KeyedDisposable {
        // Pre-increment, so when the counter is 0 the key is 1.
        val key = ++LanguageFlowProvider.counter
        LanguageFlowProvider.stageLanguages.value = selectedValues
        return KeyedDisposable(key)
    }
}
