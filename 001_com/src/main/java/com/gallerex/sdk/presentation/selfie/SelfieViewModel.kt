/*
 * View model for the selfie review screen: it calls LoadSelfieImage on creation, holds quality
 * results in SelfiePhotoQualityViewData and moves the flow on after upload. Extension functions in
 * this package run analysis and upload against it through showResult, getMirroredBitmap and
 * proceed. proceed branches on whether StageNavigator has an active task. With one, it opens the
 * document check. Without one, it goes to the next stage or finishes the SDK flow.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.domain.analyzer.AnalysisResult2
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.analyzer.SimpleFaceAnalyzer
import com.gallerex.sdk.domain.usecase.selfie.invoke

import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

class SelfieViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    savedStateHandle = savedStateHandle
) {

    init {
        // Launched in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch {

            LoadSelfieImage()
        }
    }

    /**
     * A getter, so each access reads UseCaseProvider.selfieUseCases.value anew instead of keeping
     * one instance.
     */
    internal val selfieUseCases get() = UseCaseProvider.selfieUseCases.value

    /**
     * Each call builds a new SimpleFaceAnalyzer; SelfieAnalysisCoroutine makes one per analysis
     * and uses it for both passes.
     */
    fun provideFrameRecognizer(): FrameRecognizer = SimpleFaceAnalyzer(isEnabled = true, threshold = 0)

    /**
     * Keeps the current bitmap and replaces only localCheckingResult; if the current state is
     * null, viewData becomes null while loading is still cleared.
     */
    fun showResult(analysisResult: AnalysisResult2) {
        updateState(
            isLoading = false,
            viewData = (currentState() as SelfiePhotoQualityViewData?)
                .run {
                    if (this != null) {
                        SelfiePhotoQualityViewData(
                            bitmap = bitmap,
                            localCheckingResult = analysisResult
                        )
                    } else {
                        null
                    }
                }
        )
    }

    fun proceed(activity: Activity) {
        val allStages =
            StageNavigator
                .getAllStages()

        val currentTask =
            StageNavigator
                .activeTaskId
        // The navigation below reads currentTaskId and does nothing when that is null.
        if (currentTask != null) {
            // Turns each saved LivePhoto stage result into a DocumentModel of type LivePhotoId
            // carrying its id; a result that is not Success gives an empty list.
            val steps =
                UseCaseProvider.commonUseCases.value
                    .getStagesResult.getResult()
                    .let { result ->
                        ArrayList<DocumentModel>()
                            .apply {
                                if (result is Result.Success) {
                                    addAll(
                                        result
                                            .stages
                                            .filterIsInstance<Result.StageResult.LivePhoto>()
                                            .map { livePhotoResult ->
                                                DocumentModel(
                                                    type =
                                                        Result.DocumentIdType.LivePhotoId.type,
                                                    value =
                                                        livePhotoResult.id,
                                                    uploadOnly =
                                                        false
                                                )
                                            }
                                    )
                                }
                            }
                    }

            StageNavigator
                .currentTaskId
                ?.let { taskId ->
                    DocumentNavigation
                        .navigate(
                            navHostController = navController,
                            state = DocumentCheckState(
                                taskId =
                                    taskId,
                                documents =
                                    steps
                                        .takeIf { it.isNotEmpty() }
                            )
                        )
                }
        } else {
            // With no active task, the next stage after SelfiePhoto is looked up, and when none
            // remains the SDK flow finishes.
            val stage = Stage.CustomStage.SelfiePhoto()
            val currentStage =
                StageNavigator
                    .findNextStage(
                        allStages,
                        currentStage =
                            stage,
                        null
                    )

            if (currentStage != null) {
                StageNavigator
                    .navigateToStage(
                        navController,
                        currentStage =
                            stage
                    )
            } else {
                SdkFlowFinisher.finishSdkFlow(
                    activity
                )
            }
        }
    }

    internal fun getMirroredBitmap(): Bitmap? {
        val bitmap = UseCaseProvider.selfieUseCases.value
            .getSelfieResultPreviewBitmap()
            ?: return null

        val matrix: Matrix = Matrix()
        // Scaling x by -1 about the centre mirrors the image horizontally; for a bitmap 640 wide
        // the pivot is 320, so x=0 maps to 640 and the image stays in place.
        matrix.postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)

        // createBitmap applies the matrix over the full area with filtering; a null preview has
        // already returned null before this.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    companion object {
        var retryCount: Int = 0
    }
}
