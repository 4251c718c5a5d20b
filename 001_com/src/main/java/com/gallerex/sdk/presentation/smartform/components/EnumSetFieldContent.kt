/*
 * Passes the captured arguments to CountryCodeList unchanged. The runtime's force argument is
 * ignored, and the stored changed flags are OR-ed with 1 and run through updateChangedFlags before
 * being handed on.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.util.EnumSet

// Re-runs the composable with its captured arguments when its restart scope is invalidated.
internal class EnumSetFieldContent(
    private val modifier: Modifier,
    private val options: EnumSet<*>,
    private val label: String,
    private val placeholder: String,
    private val onChange: (String) -> Unit,
    private val selectionHandler: ValidateAndHideSheetAction,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        CountryCodeList(modifier, options, label, placeholder, onChange, selectionHandler, composer, updateChangedFlags(changed or 1))
    }
}
