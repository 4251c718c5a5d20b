/*
 * Maps each upload emission onto the view model. Loading marks the upload in progress. Success
 * saves the live-video stage result, marks success and schedules the delayed move to the next
 * stage. Errors reset the submit state before reporting; values of any other type are ignored.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState

import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.common.NetworkError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoUploadCollector(
    private val viewModel: SelfieVideoViewModel2,
    private val activity: Activity?
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val vm = viewModel
        val act = activity
        when (value) {
            is LoadingState -> vm.submitVideo(UploadingState.INSTANCE)
            is SuccessResult<*> -> {
                // Without a cached record no stage result is saved, yet success is still shown.
                vm.videoRecord?.let {
                    UseCaseProvider.getUseCase.value.updateResult.saveStageResult(
                        Result.StageResult.LiveVideo(it.videoChallengeVideoId)
                    )
                }
                vm.submitVideo(SuccessState.INSTANCE)
                // Launched in the view model's scope so the 600 ms wait does not hold up emit; it
                // is cancelled if the view model is cleared first.
                vm.viewModelScope.launch {
                    SelfieVideoDelayedAction(vm, act).run()
                }
            }
            is ErrorResult<*> -> {
                // Both branches return to VideoStartingState so the upload can be retried; network
                // errors go to onNetworkError, others become the screen error with loading off.
                if (value.error is NetworkError) {
                    vm.submitVideo(VideoStartingState)
                    vm.onNetworkError()
                } else {
                    vm.submitVideo(VideoStartingState)
                    vm.updateState(isLoading = false, error = value.error)
                }
            }
        }
    }
}
