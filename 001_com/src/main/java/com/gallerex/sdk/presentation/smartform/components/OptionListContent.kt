/*
 * Forwards the captured items, selected values, multiple flag, change callback and dismiss handler
 * to itemsList, ignoring the runtime force argument. The stored changed flags are OR-ed with 1 and
 * passed through updateChangedFlags. The selectedValues it passes are the snapshot taken when this
 * object was built.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

// Re-runs the composable with its captured arguments when its restart scope is invalidated.
internal class OptionListContent(
    private val modifier: Modifier,
    private val items: ArrayList<QuestionOptionsItem>,
    private val selectedValues: List<String>,
    private val multiple: Boolean,
    private val onChange: (List<String>) -> Unit,
    private val handler: SelectAndDismissAction,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        itemsList(modifier, items, selectedValues, multiple, onChange, handler, composer, updateChangedFlags(changed or 1))
    }
}
