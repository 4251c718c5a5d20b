/*
 * Flow collector that forwards each emitted value to the view model's address-result handler. It
 * passes the flag true and the capture parameters fixed at construction.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.ResultState;
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final public class PrimaryAddressCollector implements FlowCollector {
    final public AddressCaptureViewModel viewModel;
    final public AddressCaptureParams captureState;
    public PrimaryAddressCollector(AddressCaptureViewModel viewModel, AddressCaptureParams captureState) {
        this.viewModel = viewModel;
        this.captureState = captureState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The unchecked cast throws ClassCastException if the flow emits anything but a
        // ResultState. Returning Unit lets emit complete without suspending.
        this.viewModel.handleAddressResult((ResultState) obj, true, this.captureState);
        return Unit.INSTANCE;
    }
}
