/*
 * View model for the selfie step. On creation it launches the init lambda in viewModelScope. It
 * stores analysed frames in the quality-checker view data and picks an analyzer depending on
 * whether the face model is available. navigateNext chooses one of three paths: a share-link flow
 * to government ID capture, the next configured stage, or completion.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.DocumentReference
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer
import com.gallerex.sdk.domain.analyzer.SelfiePhotoAnalyzingResult
import com.gallerex.sdk.domain.mlkit.MlDetectionType
import com.gallerex.sdk.domain.mlkit.MlKitModelChecker
import com.gallerex.sdk.navigation.GovIdCaptureRoute
import com.gallerex.sdk.navigation.NavigateToTaskAction
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

class SelfieViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    private val modelAvailability: MlKitModelChecker =
        DependencyContainer.modelAvailability.value

    init {
        viewModelScope.launch(block = InitSelfieLambda(this))
    }

    fun navigateNext(activity: Activity) {
        // With a share link, the ids of every live photo stage in a successful result are
        // forwarded to the ID capture task. Any other result gives an empty list, which is passed
        // on as null.
        if (StageNavigator.shareLink != null) {
            val result = DependencyContainer.groupedUseCases.value.getResult()
            val sourceFaceCaptureId = ArrayList<DocumentReference>()
            if (result is Result.Success) {
                sourceFaceCaptureId.addAll(
                    result.stages.filterIsInstance<Result.StageResult.LivePhoto>().map {
                        DocumentReference(
                            type = Result.DocumentIdType.LivePhotoId.type,
                            id = it.id,
                        )
                    }
                )
            }
            // The task id restored from saved state takes priority over the navigator's; if both
            // are null, no navigation happens at all.
            val destination = SavedStateRestorer.restoreTaskId(savedStateHandle.get<String>("nav_data"))
                ?: StageNavigator.taskId
            destination?.let {
                GovIdCaptureRoute.navigate(
                    navHostController(),
                    NavigateToTaskAction(it, sourceFaceCaptureId.ifEmpty { null })
                )
            }
        } else if (
            StageNavigator.findNextStage(
                StageNavigator.stages,
                Stage.CustomStage.SelfiePhoto(),
                null
            ) != null
        ) {
            StageNavigator.navigateToStage(
                navHostController(),
                Stage.CustomStage.SelfiePhoto()
            )
        } else {
            onComplete(activity)
        }
    }

    fun onAnalysedFrame(selfieAnalyzingResult: SelfiePhotoAnalyzingResult) {
        // If the current view data is not a SelfiePhotoQualityCheckerViewData, the safe cast
        // yields null, and that null is what is passed as viewModelData.
        updateState(
            isProcessingOverlayVisible = false,
            viewModelData = (currentViewData() as? SelfiePhotoQualityCheckerViewData)
                ?.copy(selfiePhotoAnalysingResult = selfieAnalyzingResult),
        )
    }

    companion object {
        /**
         * Picks the analyzer for this session depending on whether the ML Kit face model is available.
         */
        suspend fun resolveAnalyzer(viewModel: SelfieViewModel): ImageAnalyzer {
            val selfieUseCase = DependencyContainer.selfiePhotoStageUseCases
                .value.provideSelfiePhotoAnalyzer
            // Only FACE detection is checked, and the result is passed directly to the analyzer
            // provider to choose the implementation.
            val ready = viewModel.modelAvailability.checkAvailableWithTimeout(setOf(MlDetectionType.FACE))
            return selfieUseCase(ready)
        }
    }
}
