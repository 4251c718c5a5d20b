/*
 * Navigation callback built from a CameraPermissionViewModel that sends the shared
 * BaseViewModel.navController home through StageNavigator.navigateToHome.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class ResetNavigationAction3(
    viewModel: CameraPermissionViewModel,
) : () -> Unit {
    override fun invoke() = StageNavigator.navigateToHome(BaseViewModel.navController)
}
