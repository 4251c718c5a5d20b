package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Callable that, when invoked, sets StageNavigator's pending stages to the stages BaseViewModel
 * reports as remaining.
 */
internal class PermissionNavigationAction(
    viewModel: PermissionViewModel
) : () -> Unit {

    override fun invoke() {
        StageNavigator.setPendingStages(BaseViewModel.remainingStages())
    }
}
