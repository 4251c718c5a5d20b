package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

/**
 * Restarts [MainImage] when its recompose scope is invalidated.
 */
internal class DocumentOverlayRecomposer(private val changedFlags: Int) {

    /**
     * Takes no parameters, so recomposing it re-runs MainImage alone.
     */
    @Composable
    operator fun invoke() {
        MainImage()
    }
}
