/*
 * Flow collector that forwards each emitted value to the view model's address-result handler. It
 * differs from PrimaryAddressCollector only in passing false as the flag.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.ResultState;
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final public class SecondaryAddressCollector implements FlowCollector {
    final public AddressCaptureViewModel viewModel;
    final public AddressCaptureParams captureState;
    public SecondaryAddressCollector(AddressCaptureViewModel viewModel, AddressCaptureParams captureState) {
        this.viewModel = viewModel;
        this.captureState = captureState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // A non-ResultState emission fails here with ClassCastException. Returning Unit means emit
        // never suspends.
        this.viewModel.handleAddressResult((ResultState) obj, false, this.captureState);
        return Unit.INSTANCE;
    }
}
