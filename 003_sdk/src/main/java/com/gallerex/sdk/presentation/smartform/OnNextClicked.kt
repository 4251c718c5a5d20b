/*
 * Handles the next action by asking StageNavigator for the stage after the smart form, then either
 * moving on or leaving. If a later stage exists, it first stores the current smart form data in
 * the shared result holder. It then navigates with data restored from the saved state under
 * "nav_data".
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.SmartFormNavRoute
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel2

internal class OnNextClicked(
    private val viewModel: SmartFormViewModel2,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // Go on within the smart form while a further stage exists, otherwise leave the flow
        val nextStage = StageNavigator.findNextStage(StageNavigator.stages, Stage.CustomStage.SmartForm(), null)
        if (nextStage != null) {
            // When there is no current data nothing is stored, but the navigation below still goes
            // ahead.
            viewModel.currentSmartFormData?.let {
                DependencyContainer.smartFormUseCases.sdkResultHolder.setSmartFormData(it)
            }
            SmartFormNavRoute.navigateWithSmartFormData(
                BaseViewModel.navHostController(),
                SavedStateRestorer.restore(viewModel.savedStateHandle, "nav_data"),
            )
        } else {
            // With no later stage, the activity is handed to the view model to end the flow.
            viewModel.navigateOut(activity)
        }
    }
}
