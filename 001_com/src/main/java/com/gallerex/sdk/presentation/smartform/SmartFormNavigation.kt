/*
 * Moves the flow on from the smart form stage when invoked. If StageNavigator finds a stage after
 * SmartForm, the saved SmartFormNavigationData is restored from the view model's SavedStateHandle,
 * written into the SmartFormStep route and navigated to; if not, the current stage goes to
 * StageNavigator.navigateToStage.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import android.net.Uri
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.SmartFormStep
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormGuidanceViewModel
import kotlinx.serialization.json.Json

internal class SmartFormNavigation(
    private val viewModel: SmartFormGuidanceViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val currentStage = Stage.CustomStage.SmartForm()
        // The lookup runs over the full stage list, with no last-updated stage to start from.
        val nextStage: Stage? = StageNavigator.findNextStage(
            allStages = StageNavigator.allStages,
            currentStage = currentStage,
            lastUpdatedStage = null
        )
        if (nextStage != null) {
            viewModel.smartForm?.let { data ->
                val smartFormUseCases = UseCaseProvider.lazySmartFormUseCases.value as SmartFormUseCases
                val storageManager: DocumentSessionRepository = smartFormUseCases.setSmartFormData.sdkResultRepository as DocumentSessionRepository
            }

            val currentRoute = BaseViewModel.navHostController()

            // The data is read back with the same serializer that encodes it into the route below.
            val navData = SavedStateUtils.restoreState(
                viewModel.savedStateHandle,
                SmartFormNavigationData.serializer()
            )

            val route = SmartFormStep.INSTANCE.route
            // The exact-case {nav_data} placeholder is replaced with URI-encoded JSON, so quotes,
            // braces or slashes cannot break the route; e.g. {"a":"b"} becomes
            // %7B%22a%22%3A%22b%22%7D.
            val replacedRoute = route.replace(
                oldValue = "{nav_data}",
                newValue = Uri.encode(Json.encodeToString(SmartFormNavigationData.serializer(), navData)),
                ignoreCase = false
            )
            currentRoute.navigate(replacedRoute)
        } else {
            StageNavigator.navigateToStage(BaseViewModel.navHostController(), currentStage)
        }
    }
}
