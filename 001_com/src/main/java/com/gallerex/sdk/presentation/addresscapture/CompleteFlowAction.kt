package com.gallerex.sdk.presentation.addresscapture

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressSubmitter
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Completes the address capture step.
 *
 * When document capture is done, the flow is reset and navigation continues: to the document
 * check with the address results when a task is active, otherwise to the next stage.
 *
 * Otherwise the address is submitted in the view model scope, with [ActivityExitAction] as the
 * completion callback.
 */
class CompleteFlowAction(
    private val viewModel: AddressCaptureViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val exitAction = ActivityExitAction(viewModel, activity)
        when {
            // When document capture is already done, the address is not submitted here; the flow
            // resets and navigation moves on.
            StageNavigator.documentCaptureDone -> {
                // The session is kept so the next stage or document check can continue on it.
                viewModel.resetFlow(canResetSession = false)
                val navController = BaseViewModel.navController()
                if (StageNavigator.activeTaskId == null) {
                    StageNavigator.navigateToStage(
                        navController,
                        viewModel.navigationData.addressCapture,
                        exitAction
                    )
                } else {
                    // Collects every address result from the stage results as an address-type
                    // document reference; any non-success result gives an empty list.
                    val documentsListRaw = UseCaseProvider.useCases
                        .getStagesResult
                        .results
                        .getResult()
                        .let {
                            // Example: a success result with two Address stages and one other
                            // stage yields two DocumentModel entries.
                            when (it) {
                                is Result.Success -> it.stages
                                    .filterIsInstance<Result.StageResult.Address>()
                                    .map { addrObject ->
                                        DocumentModel(
                                            Result.DocumentIdType.AddressId.type,
                                            addrObject.id
                                        )
                                    }

                                else -> listOf()
                            }
                        }
                        .toCollection(ArrayList())

                    // With an active task but no taskId on the navigation data, no navigation
                    // happens.
                    viewModel.navigationData.addressCapture.taskId?.let {
                        DocumentNavigation.navigate(
                            navController,
                            DocumentCheckState(it, if (documentsListRaw.isEmpty()) null else documentsListRaw)
                        )
                    }
                }
            }
            else -> viewModel.viewModelScope.launch {
                AddressSubmitter(viewModel, exitAction).submit()
            }
        }
    }
}
