/*
 * Flow collector that casts each emitted value to OperationResult and passes it to
 * AddressCaptureViewModel.handleResult with the flag false and the exit-action callbacks captured
 * at construction. It returns Unit straight away and never suspends.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.presentation.addresscapture.ActivityExitAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressCaptureCollectorDisabled implements FlowCollector {
    public final AddressCaptureViewModel viewModel;
    public final ActivityExitAction callbacks;

    public AddressCaptureCollectorDisabled(AddressCaptureViewModel addressCaptureViewModel, ActivityExitAction activityExitActionManager) {
        this.viewModel = addressCaptureViewModel;
        this.callbacks = activityExitActionManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than an
        // OperationResult.
        AddressCaptureViewModel.handleResult(this.viewModel, (OperationResult) obj, false, this.callbacks);
        return Unit.INSTANCE;
    }
}
