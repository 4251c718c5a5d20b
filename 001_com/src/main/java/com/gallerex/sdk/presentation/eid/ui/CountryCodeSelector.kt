/*
 * Runs as a suspend effect that resets the shared selectedCountryCode state against the codes now
 * available. It picks a lone option automatically and clears a selection that is no longer
 * offered.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CountryCodeSelector(
    private val availableCountryCodes: List<String>,
    private val selectedCountryCode: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedCode = selectedCountryCode.value
        // Duplicates are dropped first, so a list like ["A", "A"] counts as one option and "A" is
        // picked.
        val uniqueCodes = availableCountryCodes.distinct()
        // A single option is chosen automatically; otherwise the selection is kept only while still available.
        val defaultCode = when {
            uniqueCodes.isEmpty() -> null
            uniqueCodes.size == 1 -> uniqueCodes.first()
            uniqueCodes.contains(selectedCode) -> selectedCode
            else -> null
        }
        selectedCountryCode.value = defaultCode
    }
}
