/*
 * When invoked, hands a freshly built stage list from BaseViewModel.createStages to StageNavigator
 * as its pending stages.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

private class NavigationResetLambda(viewModel: WelcomeViewModel) : () -> Unit {
    override fun invoke() {
        StageNavigator.setPendingStages(BaseViewModel.createStages())
    }
}
