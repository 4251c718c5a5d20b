/*
 * Function object that resets the flow by sending the shared nav controller to StageNavigator's
 * home destination.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class ResetFlowLambda(viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        StageNavigator.navigateToHome(BaseViewModel.navController())
    }
}
