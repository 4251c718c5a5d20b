/*
 * Forwards each CaptureComponent emitted by a flow to the view model's applyStatus and returns
 * Unit once that call finishes.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.CaptureComponent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressStatusCollector implements FlowCollector {
    public final AddressCaptureViewModel viewModel;

    public AddressStatusCollector(AddressCaptureViewModel addressCaptureViewModel) {
        this.viewModel = addressCaptureViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emission is cast to CaptureComponent, so a flow of any other element type fails
        // with ClassCastException before reaching the view model.
        CaptureComponent status = (CaptureComponent) obj;
        AddressCaptureViewModel viewModel = this.viewModel;
        int stable = AddressCaptureViewModel.stable;
        viewModel.applyStatus(status);
        return Unit.INSTANCE;
    }
}
