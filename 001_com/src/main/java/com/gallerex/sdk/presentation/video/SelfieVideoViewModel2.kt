/*
 * Holds the selfie-video quality-check screen state. The recorded video is read once from the
 * session repository cache and seeded into the state. The same data is re-emitted with a new
 * submit state as the upload advances. proceedToNextStage routes either to a document check for
 * the active task or through the stage navigator, and ends the SDK flow when no next stage is
 * found.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.domain.model.Challenge

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.model.SelfieVideoResult
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

class SelfieVideoViewModel2(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Read once at construction; when the cache holds nothing, init leaves the state as the base
     * class set it, and later uploads return early.
     */
    val videoRecord: SelfieVideoResult? =
        (UseCaseProvider.getUseCase.value.getSelfieVideoResult.sdkResultRepository as DocumentSessionRepository).selfieModelCache

    init {
        videoRecord?.let {
            updateState(
                viewData = SelfieVideoQualityCheckerViewData(
                    videoFileUri = it.videoFileUri,
                    challengesTimeList = @Suppress("UNCHECKED_CAST") (it.challengesTimeList as List<Pair<Challenge, Int>>),
                    submitState = VideoStartingState
                )
            )
        }
    }

    /**
     * Copies the video URI and challenge timings from the current data and replaces only the
     * submit state; with no data it returns without changing anything.
     */
    fun submitVideo(submitState: UploadState) {
        val qualityData = uiState.value.data as SelfieVideoQualityCheckerViewData? ?: return
        updateState(
            viewData = SelfieVideoQualityCheckerViewData(
                videoFileUri = qualityData.videoFileUri,
                challengesTimeList = qualityData.challengesTimeList,
                submitState = submitState
            )
        )
    }

    fun proceedToNextStage(activity: Activity?) {
        val allStages = StageNavigator.getAllStages()
        val taskId = StageNavigator.activeTaskId
        if (taskId != null) {
            // Turns every LiveVideo stage result into a document model. For example, two LiveVideo
            // results give a two-item ArrayList, while a non-success result or zero LiveVideo
            // entries gives null rather than an empty list.
            val videoDocList = (UseCaseProvider.stageUseCases.value.getStagesResult
                .getResult() as? Result.Success)
                ?.stages
                ?.filterIsInstance<Result.StageResult.LiveVideo>()
                ?.map {
                    DocumentModel(
                        value = it.id,
                        type = Result.DocumentIdType.LiveVideoId.type
                    )
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { ArrayList<DocumentModel>().apply { addAll(it) } }

            // Navigation keys on currentTaskId, not the activeTaskId checked above; if
            // currentTaskId is null, no navigation happens.
            StageNavigator.currentTaskId?.let {
                DocumentNavigation.navigate(
                    navController(),
                    DocumentCheckState(it, videoDocList)
                )
            }
        } else {
            // With no active task, a found next stage leads to the navigator call; a null result
            // finishes the SDK flow, but only when an activity is available, otherwise nothing
            // happens.
            StageNavigator.findNextStage(
                allStages = allStages,
                currentStage = Stage.CustomStage.SelfieVideo(),
                null
            )?.let {
                StageNavigator.navigateToStage(navController(), Stage.CustomStage.SelfieVideo())
            } ?: activity?.let { SdkFlowFinisher.finishSdkFlow(it) }
        }
    }
}
