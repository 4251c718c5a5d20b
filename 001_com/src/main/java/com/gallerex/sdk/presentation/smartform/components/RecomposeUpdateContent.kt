package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the composable when its restart scope is invalidated.
internal class RecomposeUpdateContent(private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * ErrorText takes no arguments, so only the forced changed flags are replayed.
     */
    override fun invoke(composer: Composer, force: Int) {
        ErrorText(composer, updateChangedFlags(changed or 1))
    }
}
