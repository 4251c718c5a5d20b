/*
 * Collects CaptureComponent values from a flow and forwards each one to
 * AddressCaptureViewModel.collectAddress with the stored view model and CloseFlowAction.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.presentation.addresscapture.CloseFlowAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressDataCollectorInverse implements FlowCollector {
    public final AddressCaptureViewModel viewModel;
    public final CloseFlowAction config;

    public AddressDataCollectorInverse(AddressCaptureViewModel addressCaptureViewModel, CloseFlowAction closeFlowAction) {
        this.viewModel = addressCaptureViewModel;
        this.config = closeFlowAction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CaptureComponent event = (CaptureComponent) obj;
        // Passing false is the only behavioural difference from AddressDataCollector, which passes
        // true; the call finishes before emit returns Unit, so nothing suspends here.
        AddressCaptureViewModel.collectAddress(this.viewModel, event, false, this.config);
        return Unit.INSTANCE;
    }
}
