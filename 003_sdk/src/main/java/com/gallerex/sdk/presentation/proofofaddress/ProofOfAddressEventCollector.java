/*
 * Handles each CaptureComponent emitted by an upload flow for one document and activity. A loading
 * value sets the view model's loading flag. A success stores the returned string as a stage result
 * chosen by the document's type ordinal, records an analytics event and navigates on. A failure
 * clears loading and sets an error. Beyond the three references it is built with, the collector
 * keeps no state of its own.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import android.app.Activity;

import com.gallerex.sdk.analytics.model.AnalyticsEvent;
import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.Failure;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.common.data.GalleRexErrorCode;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.di.DependencyContainer;
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel;
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CommonError;
import com.gallerex.sdk.presentation.common.ErrorState;
import com.gallerex.sdk.presentation.common.NetworkError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects upload results: updates the loading and error state, stores the stage result and moves to the next screen
 */
public final class ProofOfAddressEventCollector implements FlowCollector {
    public final ProofOfAddressUploadViewModel viewModel;
    public final DocumentMetaInfoModel documentType;
    public final Activity activity;

    public ProofOfAddressEventCollector(ProofOfAddressUploadViewModel proofOfAddressViewModel, DocumentMetaInfoModel documentMetaInfoModel, Activity activity) {
        this.viewModel = proofOfAddressViewModel;
        this.documentType = documentMetaInfoModel;
        this.activity = activity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        CaptureComponent captureComponent = (CaptureComponent) value;
        ProofOfAddressUploadViewModel proofOfAddressViewModel = this.viewModel;
        DocumentMetaInfoModel documentMetaInfoModel = this.documentType;
        Activity activity = this.activity;
        int i = ProofOfAddressUploadViewModel.instances;
        // Any value that is none of LoadingState, Success or Failure changes nothing, and emit
        // still returns Unit.
        if (captureComponent instanceof LoadingState) {
            // Sets loading to true and passes null for every other state argument.
            BaseViewModel.updateState(proofOfAddressViewModel, Boolean.TRUE, null, null, null, null, 30);
        } else if (captureComponent instanceof Success) {
            Success success = (Success) captureComponent;
            // The type ordinal selects the use case: ordinal 0 saves a Document result, and
            // ordinal 3 saves a ProofOfAddress result. For any other ordinal nothing is saved, but
            // the event is still tracked and navigation still happens.
            int ordinal = documentMetaInfoModel.type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 3) {
                    ((ProofOfAddressStageUseCases) DependencyContainer.proofOfAddressStageUseCases.getValue()).saveStageResult
                            .invoke(new Result.StageResult.ProofOfAddress((String) success.value));
                }
            } else {
                ((DocumentUseCases) DependencyContainer.documentUseCases.getValue()).saveStageResult
                        .invoke(new Result.StageResult.Document((String) success.value));
            }
            ((BaseViewModel) proofOfAddressViewModel).trackEvent(AnalyticsEvent.POA_CAPTURE_UPLOAD);
            // Runs for every success, after the save (if there is one) and after the analytics
            // event.
            proofOfAddressViewModel.navigateNext(activity);
        } else if (captureComponent instanceof Failure) {
            ErrorState errorState = ((Failure) captureComponent).error;
            // A network error is replaced by a Connectivity CommonError with a fixed retry
            // message; every other error state is set exactly as received. Loading is cleared in
            // both cases.
            if (errorState instanceof NetworkError) {
                BaseViewModel.updateState(proofOfAddressViewModel, Boolean.FALSE, null, new CommonError(GalleRexErrorCode.Connectivity.INSTANCE, null, "No internet connection, please try again", 2), null, null, 26);
            } else {
                BaseViewModel.updateState(proofOfAddressViewModel, Boolean.FALSE, null, errorState, null, null, 26);
            }
        }
        return Unit.INSTANCE;
    }
}
