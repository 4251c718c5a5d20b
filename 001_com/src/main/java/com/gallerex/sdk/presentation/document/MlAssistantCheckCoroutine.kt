/*
 * Sets the scanner view model's ML assistant flag from camera support and the document setting.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.presentation.common.camera.hasSupportedCamera

internal suspend fun DocumentScannerViewModel.MlAssistantCheckCoroutine(navigationArgs: DocumentStageNavigationData) {
    // Comparing with true makes a null from either check count as disabled.
    isMlAssistantEnabled = (hasSupportedCamera(AppContextHolder.appContext, scannerMode) == true && navigationArgs.document.isMLAssistantEnabled == true)
}
