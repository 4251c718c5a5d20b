/*
 * Holds the arguments of one CountrySelectorScreen call so it can run as a Function2 of a Composer
 * and an Int. Each call passes the stored values and the given composer straight through; the
 * incoming Int is not used.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.model.DocumentModel

internal class CountrySelectorScreenLambda(
    private val isVisible: Boolean,
    private val config: DocumentModel?,
    private val isSearchEnabled: Boolean,
    private val data: CountrySelectorData,
    private val onCountrySelected: (CountrySelectorAction) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        CountrySelectorScreen(
            isVisible = isVisible,
            config = config,
            isSearchEnabled = isSearchEnabled,
            data = data,
            onCountrySelected = onCountrySelected,
            composer = composer,
            changed = updateChangedFlags(changed or 0b1),
        )
    }
}
