package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs the composable with its captured arguments when its restart scope is invalidated.
internal class ActionButtonContent2(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Replays MultiSelectChip with its captured arguments; the low bit forces re-execution on
     * restart.
     */
    override fun invoke(composer: Composer, force: Int) {
        MultiSelectChip(modifier, text, onClick, composer, updateChangedFlags(changed or 1))
    }
}
