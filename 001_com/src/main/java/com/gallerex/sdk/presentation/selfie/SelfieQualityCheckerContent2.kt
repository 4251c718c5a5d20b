package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gallerex.sdk.presentation.common.ScreenState

/**
 * Content composable for the Selfie Quality Checker screen.
 *
 * This composable checks the UI state and displays the preview image if the state is not loading.
 */
class SelfieQualityCheckerContent2(
    val uiState: ScreenState,
    val viewModel: SelfieViewModel
) {

    /**
     * Displays the content of the Selfie Quality Checker screen.
     *
     * If the state is not loading, it extracts the bitmap from the UI state and renders the
     * [MainImageHolder] to display the preview image.
     */
    @Composable
    fun ColumnScope.invoke() {
        // While loading, nothing is drawn, so the preview image only appears once the loading flag
        // clears.
        if (!uiState.isLoading) {
            // The safe cast to a nullable type yields a null bitmap when view data is null, but
            // any other non-null type throws a cast exception.
            val bitmap = (uiState.data as SelfiePhotoQualityViewData?)
?.bitmap
            // The callback is remembered for as long as the view model stays the same.
            MainImageHolder(bitmap = bitmap, remember(viewModel) { NavigateToPreviewReference(receiver = viewModel)
 })
        }
    }
}
