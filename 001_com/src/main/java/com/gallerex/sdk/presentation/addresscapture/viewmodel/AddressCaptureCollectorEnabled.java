/*
 * Flow collector that casts each emitted value to OperationResult and passes it to
 * AddressCaptureViewModel.handleResult with the flag true and the captured exit-action callbacks.
 * Apart from that flag it matches the disabled collector, and it returns Unit without suspending.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.presentation.addresscapture.ActivityExitAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressCaptureCollectorEnabled implements FlowCollector {
    public final AddressCaptureViewModel viewModel;
    public final ActivityExitAction callbacks;

    public AddressCaptureCollectorEnabled(AddressCaptureViewModel addressCaptureViewModel, ActivityExitAction activityExitActionManager) {
        this.viewModel = addressCaptureViewModel;
        this.callbacks = activityExitActionManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The only difference from AddressCaptureCollectorDisabled is this true argument.
        AddressCaptureViewModel.handleResult(this.viewModel, (OperationResult) obj, true, this.callbacks);
        return Unit.INSTANCE;
    }
}
