package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

/**
 * Restarts [InfoSection] when its recompose scope is invalidated.
 */
internal class DocumentScreenRecomposer(private val changedFlags: Int) {

    /**
     * Takes no parameters, so recomposing it re-runs InfoSection alone.
     */
    @Composable
    operator fun invoke() {
        InfoSection()
    }
}
