package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController

/**
 * Route to the NFC document step guidance screen.
 */
object NfcDocumentStepGuidanceRoute : AbstractDialogStep(
    "nfc_document_step_guidance" + RouteArguments.navDataArgument().routeSuffix()
) {

    /**
     * With an active flow, opens the guidance for the stage's task id (if any);
     * otherwise navigates to the stage itself.
     */
    fun navigateToNfcDocumentStepGuidance(
        navController: NavHostController,
        navData: NfcStageNavigationData,
    ) {
        if (StageNavigator2.activeFlowId != null) {
            // Without a task id nothing happens: there is no navigation and no fallback to the
            // stage screen.
            val taskId = navData.stage.taskId ?: return
            // Document requests are collected at navigation time, so the guidance data holds
            // whatever the holder had at that moment.
            val documentRequests = DocumentRequestHolder.buildDocumentRequests()
            val guidanceNavData = NfcDocumentStepGuidanceNavData(
                taskId = taskId,
                documentRequests = documentRequests,
            )
            NfcNavigator.navigate(navController, guidanceNavData)
        } else {
            // Without an active flow, the stage is passed straight to the stage navigator, and no
            // task id is needed.
            StageNavigator2.navigateToStageNfcDocumentStepGuidanceScreen(navController, navData.stage)
        }
    }
}
