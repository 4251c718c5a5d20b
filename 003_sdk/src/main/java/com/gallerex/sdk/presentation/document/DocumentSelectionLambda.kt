/*
 * Restart lambda for the country and document-type selector: calling it re-runs
 * DocumentSelectorContent with the captured countries, the fixed-type flag and the action
 * reference.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.common.data.Country

internal class DocumentSelectionLambda(
    private val allCountries: List<Country>,
    private val selectedCountry: Country,
    private val isDocTypeFixed: Boolean,
    private val suggestedCountry: Country,
    private val onAction: CountrySelectReference,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's i argument is unused; the stored changed flags are passed with bit 0 set
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, i: Int) {
        DocumentSelectorContent(
            allCountries= allCountries,
            selectedCountry = selectedCountry,
            isDocTypeFixed = isDocTypeFixed,
            suggestedCountry = suggestedCountry,
            onAction = onAction,
            composer,
            updateChangedFlags(this.changed or 1))
    }
}
