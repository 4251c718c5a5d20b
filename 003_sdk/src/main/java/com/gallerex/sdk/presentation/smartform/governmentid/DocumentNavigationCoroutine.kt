package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.navigateToDocumentStage

// Navigates to the document stage from within a coroutine.
internal suspend fun NavHostController.navigateDocumentFlow(
    document: Stage.CustomStage.Document,
) {
    navigateToDocumentStage(this, document, true)
}
