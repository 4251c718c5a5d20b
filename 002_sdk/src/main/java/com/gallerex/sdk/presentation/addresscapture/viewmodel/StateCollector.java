/*
 * Flow collector that passes each emitted value, cast to ResultState, straight to the view model's
 * general result handler. It returns Unit, so collection never suspends here.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.ResultState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final public class StateCollector implements FlowCollector {
    final public AddressCaptureViewModel viewModel;
    public StateCollector(AddressCaptureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // An emission that is not a ResultState fails here with ClassCastException.
        ResultState resultState = (ResultState) obj;
        AddressCaptureViewModel viewModel = this.viewModel;
        viewModel.handleResult(resultState);
        return Unit.INSTANCE;
    }
}
