/*
 * Collects the selfie capture flow and turns each CaptureComponent into an update on
 * SelfieViewModel. LoadingState sets the loading flag. Success runs the grouped validation use
 * case on the live photo string, then navigates onward with the stored Activity. ErrorState clears
 * loading and shows the error, replacing a NetworkError with a connectivity CommonError. Other
 * component types leave the state unchanged, and every emit returns Unit.
 */
package com.gallerex.sdk.presentation.selfie;

import android.app.Activity;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.ErrorState;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.common.data.GalleRexErrorCode;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.di.DependencyContainer;
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfiePhotoStageUseCases;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CommonError;
import com.gallerex.sdk.presentation.common.ErrorModel;
import com.gallerex.sdk.presentation.common.NetworkError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SelfiePhotoCollector implements FlowCollector {
    public final Activity activity;
    public final SelfieViewModel viewModel;

    /**
     * Holds the Activity because navigateNext needs one on success.
     */
    public SelfiePhotoCollector(SelfieViewModel selfieViewModel, Activity activity2) {
        this.viewModel = selfieViewModel;
        this.activity = activity2;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        CaptureComponent captureComponent = (CaptureComponent) item;
        SelfieViewModel selfieViewModel = this.viewModel;
        int stable = SelfieViewModel.$stable;
        if (captureComponent instanceof LoadingState) {
            BaseViewModel.updateState$default(selfieViewModel, Boolean.TRUE, null, null, null, null, 30);
        }
        else if (captureComponent instanceof Success) {
            ((SelfiePhotoStageUseCases) DependencyContainer.selfiePhotoStageUseCases.getValue()).performValidation.execute(new Result.StageResult.LivePhoto((String) ((Success) captureComponent).value));
            // The Success value must be a String for the cast above; validation is called before
            // navigation, so it runs with the photo before the screen moves on.
            selfieViewModel.navigateNext(this.activity);
        }
        else if (captureComponent instanceof ErrorState) {
            ErrorModel model = ((ErrorState) captureComponent).error;
            // A NetworkError becomes a CommonError with the connectivity code and a fixed retry
            // message; any other ErrorModel is shown as it is, and in both cases loading is set to
            // false.
            if (model instanceof NetworkError) {
                BaseViewModel.updateState$default(selfieViewModel, Boolean.FALSE, null, new CommonError(GalleRexErrorCode.Connectivity.INSTANCE, null, "No internet connection, please try again", 2), null, null, 26);
            } else {
                BaseViewModel.updateState$default(selfieViewModel, Boolean.FALSE, null, model, null, null, 26);
            }
        }
        return Unit.INSTANCE;
    }
}
