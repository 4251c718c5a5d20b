/*
 * Function object that, on invocation, navigates home through the navigation controller shared by
 * BaseViewModel.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

class NavigationStackResetLambda(viewModel: SelfieVideoPermissionViewModel) : () -> Unit {
    override fun invoke() {
        StageNavigator.navigateToHome(BaseViewModel.navController())
    }
}
