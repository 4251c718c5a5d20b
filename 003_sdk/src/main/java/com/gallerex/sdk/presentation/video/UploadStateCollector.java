/*
 * Receives each CaptureComponent emitted while the selfie video is pushed and turns it into view
 * model changes. A loading value sets the uploading state, success finishes the capture with the
 * held Activity, and an error sets the failed state. Network errors then go to the shared network
 * error handler. Other errors also recompute whether the push attempt limit is reached, and store
 * that result together with the error in the screen state.
 */
package com.gallerex.sdk.presentation.video;

import android.app.Activity;

import androidx.compose.runtime.State;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.ErrorState;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.data.local.repository.DocumentIndexRepositoryImpl;
import com.gallerex.sdk.di.DependencyContainer;
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfieVideoStageUseCases;
import com.gallerex.sdk.domain.usecase.video.PushSelfieVideoUseCase;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.NetworkError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the result of pushing the selfie video and updates the video entry screen.
 */
public final class UploadStateCollector implements FlowCollector {
    public final VideoEntryViewModel viewModel;
    public final Activity activity;

    public UploadStateCollector(VideoEntryViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The flow must carry CaptureComponent values; anything else fails this cast with
        // ClassCastException.
        CaptureComponent component = (CaptureComponent) value;
        VideoEntryViewModel viewModel = this.viewModel;
        Activity activity = this.activity;
        int stability = VideoEntryViewModel.stability;
        // A value that matches none of the three types is ignored, and emit still returns Unit.
        if (component instanceof LoadingState) {
            viewModel.setUploadState(UploadingState.INSTANCE);
        } else if (component instanceof Success) {
            viewModel.finishCapture(activity);
        } else if (component instanceof ErrorState) {
            ErrorState errorState = (ErrorState) component;
            if (errorState.error instanceof NetworkError) {
                viewModel.setUploadState(FailedState.INSTANCE);
                BaseViewModel.handleNetworkError();
            } else {
                // The failed state is set before the screen state is read and rewritten below.
                viewModel.setUploadState(FailedState.INSTANCE);
                VideoEntryState current = (VideoEntryState) ((CaptureUiState) ((State) ((BaseViewModel) viewModel).state)
                        .getValue()).data;
                VideoEntryState updated;
                if (current != null) {
                    VideoUploadState uploadState = null;
                    // The limit and the current index come from the push use case held in
                    // DependencyContainer, and are read at the moment the error arrives.
                    PushSelfieVideoUseCase pushSelfieVideo = ((SelfieVideoStageUseCases) DependencyContainer.videoStageUseCases
                            .getValue()).pushSelfieVideo;
                    int limit = ((Number) pushSelfieVideo.attemptLimit.invoke()).intValue();
                    int index = ((DocumentIndexRepositoryImpl) pushSelfieVideo.repository).index;
                    // The limit is reached once the stored index has caught up with it
                    boolean limitReached;
                    // A negative limit or a zero index never counts as reached. For example, limit
                    // 3 with index 3 is reached, index 2 is not, and limit -1 is never reached.
                    if (limit >= 0 && index > 0 && index >= limit) {
                        limitReached = true;
                    } else {
                        limitReached = false;
                    }
                    updated = VideoEntryState.copy(current, uploadState, limitReached, 23);
                } else {
                    // With no current entry data there is nothing to copy, so null goes to
                    // setState as the data.
                    updated = null;
                }
                BaseViewModel.setState(viewModel, Boolean.FALSE, updated, errorState.error, null, null, 24);
            }
        }
        return Unit.INSTANCE;
    }
}
