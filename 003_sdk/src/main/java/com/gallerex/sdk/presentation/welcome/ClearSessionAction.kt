/*
 * When invoked, gives the shared StageNavigator the list from BaseViewModel.createDefaultStages()
 * as its pending stages.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class ClearSessionAction(viewModel: WelcomeViewModel) {
    operator fun invoke() {
        val currentStages = StageNavigator.stages
        StageNavigator.setPendingStages(BaseViewModel.createDefaultStages())
    }
}
