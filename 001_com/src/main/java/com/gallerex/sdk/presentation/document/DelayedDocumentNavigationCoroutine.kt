/*
 * Waits 2000 ms, then opens the back or front quality checker with navigation data restored from
 * saved state.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.DocumentQualityCheckerBack
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.delay

internal suspend fun delayedDocumentNavigationCoroutine(viewModel: DocumentScannerViewModel) {
    // delay is cancellable, so cancelling the calling coroutine during this pause skips navigation
    // entirely.
    delay(2000)
    val navController = BaseViewModel.navHostController()

    val data = SavedStateUtils.restoreState(viewModel.savedStateHandle, DocumentStageNavigationData.serializer())

    if (viewModel.documentSide == DocumentSide.BACK) {
        DocumentQualityCheckerBack.INSTANCE.navigate(navController, data)
    } else {
        // FRONT and null both land here, and isSecondSide is forced to false.
        DocumentQualityCheckerFront.INSTANCE.navigate(navController, data.copy(isSecondSide = false))
    }
}
