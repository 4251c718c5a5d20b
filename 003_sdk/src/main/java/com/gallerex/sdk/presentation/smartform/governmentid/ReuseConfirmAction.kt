/*
 * Handles the user's acceptance of a reused document. It logs the confirmation, records that
 * document's id as the stage result through the shared use case, and then navigates to the
 * document stage. It takes both the stage and the id from the view model's reuse data.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.analytics.model.AnalyticsEvent
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.DocumentStageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Confirms the reuse: logs the event, stores the reused document's id as the stage result,
 * then navigates on with the document stage.
 */
internal class ReuseConfirmAction(
    private val viewModel: DocumentReuseConfirmViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(AnalyticsEvent.DOCUMENT_REUSE_CONFIRMED)
        val navController = BaseViewModel.navController()
        val state = viewModel.reuseData
        val stage = state.navigationData.stage
        val registeredDocumentId = state.documentId

        // The result is stored before navigation starts. The current stage is carried into the new
        // navigation data, with the second field left null.
        DependencyContainer.documentUseCases.value.setStageResult
            .execute(Result.StageResult.Document(registeredDocumentId))
        DocumentStageNavigator.navigateToDocumentStage(
            navController,
            DocumentStageNavigationData(stage, null),
        )
    }
}
