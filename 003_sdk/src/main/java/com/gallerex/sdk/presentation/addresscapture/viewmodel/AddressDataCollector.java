/*
 * Receives each CaptureComponent from a flow and passes it to
 * AddressCaptureViewModel.collectAddress with the stored view model and CloseFlowAction, using
 * true as the flag argument.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.presentation.addresscapture.CloseFlowAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressDataCollector implements FlowCollector {
    public final AddressCaptureViewModel viewModel;
    public final CloseFlowAction config;

    public AddressDataCollector(AddressCaptureViewModel addressCaptureViewModel, CloseFlowAction closeFlowAction) {
        this.viewModel = addressCaptureViewModel;
        this.config = closeFlowAction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits another type; emit then returns
        // Unit without suspending.
        CaptureComponent event = (CaptureComponent) obj;
        AddressCaptureViewModel.collectAddress(this.viewModel, event, true, this.config);
        return Unit.INSTANCE;
    }
}
