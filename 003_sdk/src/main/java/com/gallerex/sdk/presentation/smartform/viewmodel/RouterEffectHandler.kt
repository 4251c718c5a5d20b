/*
 * Carries out the navigation and state changes for each router destination decided for the smart
 * form. Every branch uses the shared nav controller from BaseViewModel. A static selection builds
 * cards and opens the router screen, and loading opens a named route. Continuing or staying goes
 * through StageNavigator. A failure pops the back stack and stores an error in the view model
 * state.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.navigation.RouterLoadingRoute
import com.gallerex.sdk.navigation.RouterNavigator
import com.gallerex.sdk.navigation.SavedStateUtils as SavedStateRestorer
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.smartform.router.ContinueToNextStage
import com.gallerex.sdk.presentation.smartform.router.Failed
import com.gallerex.sdk.presentation.smartform.router.NavigateToLoading
import com.gallerex.sdk.presentation.smartform.router.ReturnToSmartForm
import com.gallerex.sdk.presentation.smartform.router.RouteDestination
import com.gallerex.sdk.presentation.smartform.router.RouterCard
import com.gallerex.sdk.presentation.smartform.router.RouterSelectionState
import com.gallerex.sdk.presentation.smartform.router.ShowStaticSelection
import com.gallerex.sdk.presentation.smartform.router.StayOnSmartForm

internal class RouterEffectHandler(private val viewModel: SmartFormViewModel) : Function1<RouteDestination, Unit> {
    override fun invoke(effect: RouteDestination) {
        when (effect) {
            is ShowStaticSelection -> {
                val routerSpec = viewModel.routerSpec
                val navController = BaseViewModel.navHostController()
                // Each route becomes one card carrying its target workflow template id, icon,
                // title and description, in the same order as effect.routes.
                val cards = effect.routes.map { route ->
                    RouterCard(
                        targetTemplateId = route.targetWorkflowTemplateId,
                        icon = route.icon,
                        title = route.title,
                        description = route.description
                    )
                }
                // Title and description come from routerSpec and are null when no spec is set;
                // viewModel.pendingPath is passed along with the cards.
                RouterNavigator.navigate(
                    navController,
                    RouterSelectionState(
                        routerSpec?.sectionTitle,
                        routerSpec?.sectionDescription,
                        cards,
                        viewModel.pendingPath
                    )
                )
            }
            NavigateToLoading -> {
                val loadingScreen = RouterLoadingRoute.INSTANCE
                val navController = BaseViewModel.navHostController()
                navController.navigate(loadingScreen.name)
            }
            ContinueToNextStage -> {
                // The stage whose task id matches the current one is passed as lastUpdatedStage;
                // if none matches, it is null.
                val stage = StageNavigator.allStages.find { it.taskId == StageNavigator.currentTaskId }
                StageNavigator.navigateToStage(BaseViewModel.navHostController(), null, lastUpdatedStage = stage)
            }
            StayOnSmartForm, ReturnToSmartForm -> {
                // Both destinations reopen the smart form restored from the view model's saved
                // state with the SmartFormNavigationData serializer.
                val smartForm = SavedStateRestorer.restoreState(
                    viewModel.savedStateHandle,
                    SmartFormNavigationData.serializer()
                ).smartForm
                StageNavigator.navigateToStage(BaseViewModel.navHostController(), smartForm)
            }
            is Failed -> {
                // The back stack is popped before the error is written to state.
                BaseViewModel.navHostController().popBackStack()
                viewModel.updateState(
                    false,
                    error = CommonError(
                        GalleRexErrorCode.Unknown,
                        errorMessage = effect.error.localizedMessage.orEmpty()
                    )
                )
            }
        }
    }
}
